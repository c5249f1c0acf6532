/*
 * Handles completion of a Play Integrity token request. A non-empty token completes the stored
 * TaskCompletionSource with an IntegrityResult. Otherwise the failure is logged and a Recaptcha
 * fallback starts with the stored FirebaseAuth and Activity, handing it the same completion
 * source.
 */
package app.tasks2

import android.app.Activity
import android.text.TextUtils
import camera.zoom.CameraRegistry
import camera.zoom.ConfigFactory
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.firebase.auth.FirebaseAuth
import coordination.CameraGroup
import helpers.SharedHelpers
import recaptcha.IntegrityResult
import recaptcha.RecaptchaFallback
import streamspec.SpecsCalculator

class PlayIntegrityListener : OnCompleteListener<Any> {
    /**
     * These fields are untyped and cast in onComplete: taskSource to TaskCompletionSource,
     * firebaseAuth to FirebaseAuth and activity to Activity. The no-argument constructor leaves
     * all of them null.
     */
    @JvmField var repository: Any? = null
    @JvmField var taskSource: Any? = null
    @JvmField var firebaseAuth: Any? = null
    @JvmField var activity: Any? = null

    constructor(
        cameraRepository: CameraRegistry,
        cameraGroup: CameraGroup?,
        useCaseConfigFactory: ConfigFactory,
        streamSpecsCalculator: SpecsCalculator,
    ) {
        repository = cameraRepository
        taskSource = cameraGroup
        firebaseAuth = useCaseConfigFactory
        activity = streamSpecsCalculator
    }

    constructor()

    override fun onComplete(task: Task<Any>) {
        val successful = task.isSuccessful
        val taskCompletionSource = taskSource as TaskCompletionSource<Any>
        // All three must hold. TextUtils.isEmpty treats both a null and an empty token as empty,
        // so either one falls through to the fallback.
        if (successful &&
            task.result != null &&
            !TextUtils.isEmpty((task.result as IntegrityTokenResponse).token())
        ) {
            taskCompletionSource.setResult(
                IntegrityResult(
                    null,
                    (task.result as IntegrityTokenResponse).token(),
                    null,
                ),
            )
            // Returning here keeps the fallback from also starting.
            return
        }
        val exception = task.exception
        // With no exception, an empty string is logged as the detail.
        SharedHelpers.logWithDetail(
            "Play Integrity Token fetch failed, falling back to Recaptcha",
            if (exception == null) "" else exception.message,
            "z",
        )
        // The fallback receives the same completion source, so it completes the original request.
        RecaptchaFallback.start(
            firebaseAuth as FirebaseAuth,
            activity as Activity,
            taskCompletionSource,
        )
    }
}
