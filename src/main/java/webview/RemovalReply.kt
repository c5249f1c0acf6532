package webview

import android.util.Log

/** Told whether Dart dropped its strong reference to [identifier]; a failure is logged. */
class RemovalReply(@JvmField val identifier: Long) {
    @JvmField
    var result: Result<Unit>? = null

    fun onResult(result: Result<Unit>) {
        this.result = result
        result.exceptionOrNull()?.let {
            Log.e("PigeonInstanceManager", "Failed to remove Dart strong reference with identifier: $identifier", it)
        }
    }
}
