/*
 * Drives PlayIntegrityListener with already-finished Play Integrity tasks and checks the reCAPTCHA
 * fallback. The listener is built in a field initializer with a fresh TaskCompletionSource, the
 * default Firebase app's auth and a Robolectric activity, so each test method starts with a
 * pending source. An empty token or a failed task must leave that source pending and start an
 * activity with RecaptchaFallback.ACTION_VERIFY. The source completes only when
 * RecaptchaFallback.onResult later delivers a token.
 */
package app.tasks2

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import recaptcha.IntegrityResult
import recaptcha.RecaptchaFallback

@RunWith(RobolectricTestRunner::class)
class PlayIntegrityListenerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val source = TaskCompletionSource<Any>()
    private val listener = PlayIntegrityListener().also {
        it.taskSource = source
        it.firebaseAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance(FirebaseApp.DEFAULT_APP_NAME))
        it.activity = activity
    }

    /**
     * Builds an already successful task whose response returns the given token, so onComplete sees
     * a finished result without any Play service.
     */
    private fun response(token: String?): Task<Any> = TaskCompletionSource<Any>().apply {
        setResult(object : IntegrityTokenResponse() { override fun token() = token })
    }.task

    @Test
    fun emptyTokenOrFailureFallsBackToRecaptcha() {
        listener.onComplete(response(""))
        assertFalse(source.task.isComplete)
        // nextStartedActivity removes the intent it returns, so the later check sees only the
        // second launch.
        assertEquals(RecaptchaFallback.ACTION_VERIFY, shadowOf(activity).nextStartedActivity.action)
        RecaptchaFallback.onResult("captcha-token", null)
        assertEquals(IntegrityResult("captcha-token", null, null), source.task.result)

        val failed = TaskCompletionSource<Any>().apply { setException(RuntimeException("no service")) }.task
        // A new pending source replaces the one completed above, so this half checks the failure
        // path on its own.
        listener.taskSource = TaskCompletionSource<Any>()
        listener.onComplete(failed)
        assertEquals(RecaptchaFallback.ACTION_VERIFY, shadowOf(activity).nextStartedActivity.action)
    }
}
