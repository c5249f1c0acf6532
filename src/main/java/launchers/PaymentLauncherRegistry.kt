package launchers

import androidx.activity.result.ActivityResultLauncher
import com.stripe.android.auth.PaymentBrowserAuthContract

/** The launchers an activity registered; null where it registered none. */
class PaymentLauncherRegistry(
    val paymentBrowserAuthLauncher: ActivityResultLauncher<PaymentBrowserAuthContract.a_2>?,
)
