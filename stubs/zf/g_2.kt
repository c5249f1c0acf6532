/*
 * Stand-in for the firebase_auth plug-in's exception parser under its obfuscated name: [c] turns a
 * task's exception into the plug-in's error.
 */
package zf

object g_2 {
    @JvmStatic
    fun c(exception: Exception?): n_2.f_2 = exception as? n_2.f_2
        ?: n_2.f_2("unknown", exception?.message ?: "An unknown error occurred", null)
}
