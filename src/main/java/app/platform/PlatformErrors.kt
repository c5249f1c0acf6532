package app.platform

/** The error reply of a path provider call. */
object PlatformErrors {
    @JvmStatic
    fun wrapError(thrown: Throwable): ArrayList<Any?> = app.storage.ErrorWrapper.wrapError(thrown)
}
