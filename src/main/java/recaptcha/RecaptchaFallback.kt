package recaptcha

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth

/**
 * The reCAPTCHA check used when no Play Integrity token can be had: it starts the check screen in
 * the host activity and completes the waiting source with the token that screen returns.
 */
object RecaptchaFallback {
    const val ACTION_VERIFY = "com.google.firebase.auth.internal.ACTION_VERIFY_RECAPTCHA"
    const val EXTRA_APP_NAME = "com.google.firebase.auth.internal.EXTRA_APP_NAME"

    private var pending: TaskCompletionSource<Any>? = null

    @JvmStatic
    fun start(auth: FirebaseAuth, activity: Activity, source: TaskCompletionSource<Any>) {
        pending = source
        activity.startActivity(
            Intent(ACTION_VERIFY).setPackage(activity.packageName).putExtra(EXTRA_APP_NAME, auth.app.name),
        )
    }

    /** Called with what the check screen returned: a token completes the source, else it fails. */
    @JvmStatic
    fun onResult(token: String?, error: String?) {
        val source = pending ?: return
        pending = null
        if (!token.isNullOrEmpty()) {
            source.setResult(IntegrityResult(token, null, null))
        } else {
            source.setException(IllegalStateException(error ?: "reCAPTCHA check failed"))
        }
    }
}
