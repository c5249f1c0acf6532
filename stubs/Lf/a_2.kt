/*
 * Stand-in for the path_provider plug-in's pigeon error wrapper under its obfuscated name.
 */
package Lf

object a_2 {
    @JvmStatic
    fun a(error: Throwable): ArrayList<Any?> = app.storage.ErrorWrapper.wrapError(error)
}
