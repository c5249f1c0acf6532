package app.browser

/** The browser plug-in's pigeon error wrapper. */
object BrowserErrors {
    @JvmStatic
    fun wrapError(error: Throwable): ArrayList<Any?> = app.storage.ErrorWrapper.wrapError(error)
}
