package app.pathprovider

/** The error reply of a path provider call. */
object PathProviderErrors {
    @JvmStatic
    fun wrapError(thrown: Throwable): ArrayList<Any?> = app.storage.ErrorWrapper.wrapError(thrown)
}
