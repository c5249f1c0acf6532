package camerafailures

import results.FailureDispatch

/** Fails a CameraX pigeon_newInstance callback. */
object CameraFailure {
    @JvmStatic
    fun fail(error: Throwable, channelName: String, callback: Any?) = FailureDispatch.fail(error, channelName, callback)
}
