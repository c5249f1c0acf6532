package payments

import android.content.Context

/**
 * The Android context a payment component runs in.
 */
class PaymentContext(val context: Context)
