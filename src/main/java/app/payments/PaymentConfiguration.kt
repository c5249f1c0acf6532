package app.payments

import android.content.Context
import android.content.SharedPreferences

/** The payment SDK's configuration: the publishable key and the connected account id. */
class PaymentConfiguration(val publishableKey: String, val stripeAccountId: String?) {
    /** Where the configuration is kept between runs. */
    class Store(context: Context) {
        val prefs: SharedPreferences = context.getSharedPreferences("PaymentConfiguration", Context.MODE_PRIVATE)
    }

    companion object {
        /** The configuration in use, once set or loaded. */
        @JvmStatic
        var instance: PaymentConfiguration? = null
    }
}
