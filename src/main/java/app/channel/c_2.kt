package app.channel

/** The local_auth plug-in's pigeon error wrapper. */
object c_2 {
    @JvmStatic
    fun a(error: Throwable): ArrayList<Any?> = app.storage.ErrorWrapper.wrapError(error)
}
