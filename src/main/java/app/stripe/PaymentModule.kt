package app.stripe

import android.content.Context

/** The payment module's dependencies. */
class PaymentModule {
    /** Holds the app's context. */
    class ContextHolder(val context: Context)
}
