package results

import webview.ResultDispatcher

/** Fails a pigeon_newInstance callback with the error. */
object FailureDispatch {
    @JvmStatic
    fun fail(error: Throwable, channelName: String, callback: Any?) =
        ResultDispatcher.deliver(channelName, callback, Result.failure(error))
}
