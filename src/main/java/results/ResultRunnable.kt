/*
 * Delivers a deferred activity result through run, where kind decides how target and data are
 * read. Kind 0 treats target as a VideoPicker and data as the returned Intent, and finishes the
 * picker with a media path, an error or null. Every other kind treats target as the host's
 * activity result registry and data as a synchronous result. It maps the result code to a request
 * key, then the key to a registered callback.
 */
package results

import android.app.Activity
import android.content.Intent

import activity.HostActivity
import activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract

class ResultRunnable(
    val target: Any,
    val resultCode: Int,
    val kind: Int,
    val data: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val picker = target as VideoPicker
                val intent = data as Intent?
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    val mediaUris = picker.readSelectedMedia(intent, false)
                    // Only the first selected item's path is used; a null or empty list ends in
                    // the no_valid_video_uri error.
                    if (mediaUris != null && mediaUris.size >= 1) {
                        picker.finishWithSuccess(mediaUris[0].path)
                    } else {
                        picker.finishWithError("no_valid_video_uri", "Cannot find the selected video.")
                    }
                    return
                }

                // Reached when the result was not OK or no Intent came back, so the picker still
                // finishes successfully but with a null path.
                picker.finishWithSuccess(null)
            }

            else -> {
                val result = data as ActivityResultContract.SynchronousResult<*>
                val registry: ActivityResultRegistry = target as HostActivity.ActivityRegistry
                // A result code with no mapped key makes this whole branch a no-op.
                val requestKeyString = registry.rcToKey[this.resultCode]

                requestKeyString?.let { requestKey ->
                    val registeredCallback = registry.keyToCallback[requestKey]
                    val callback = registeredCallback?.callback
                    val value = result.value

                    if (callback != null) {
                        // The callback fires only while the key is still marked as launched, and
                        // removing it means a second delivery for the same key is ignored.
                        if (registry.launchedKeys.remove(requestKey)) {
                            callback.onActivityResult(value)
                        }
                    } else {
                        // With no callback registered, any raw pending entry for the key is
                        // dropped and the value is stored under the key in parsedPendingResults.
                        registry.pendingResults.remove(requestKey)
                        registry.parsedPendingResults[requestKey] = value
                    }
                }
            }
        }
    }
}
