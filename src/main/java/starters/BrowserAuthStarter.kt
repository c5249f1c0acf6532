package starters

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.stripe.android.auth.PaymentBrowserAuthContract
import config.LegacyStarterConfig
import hosts.StarterHost

/** Starts browser authentication for a URL. */
sealed interface BrowserAuthStarter {
    fun start(args: PaymentBrowserAuthContract.a_2)

    /** Through a registered result launcher. */
    class Modern(val launcher: ActivityResultLauncher<PaymentBrowserAuthContract.a_2>) : BrowserAuthStarter {
        override fun start(args: PaymentBrowserAuthContract.a_2) = launcher.launch(args)
    }

    /** By the host activity, with the configured request code. */
    class Legacy(val host: StarterHost, val config: LegacyStarterConfig) : BrowserAuthStarter {
        override fun start(args: PaymentBrowserAuthContract.a_2) {
            host.activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(args.a)), config.requestCode)
        }
    }
}
