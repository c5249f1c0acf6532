/*
 * Stand-in for the shared_preferences plug-in's pigeon error wrapper under its obfuscated name.
 */
package Kf

object b_2 {
    @JvmStatic
    fun a(error: Throwable): ArrayList<Any?> = app.storage.ErrorWrapper.wrapError(error)
}
