/*
 * Stand-in for the firebase_auth plug-in's exception parser under its obfuscated name: [c] turns a
 * task's exception into the plug-in's error; an auth error code such as ERROR_WRONG_PASSWORD
 * becomes "wrong-password".
 */
package zf

import com.google.firebase.auth.FirebaseAuthException

object g_2 {
    @JvmStatic
    fun c(exception: Exception?): n_2.f_2 = exception as? n_2.f_2
        ?: (exception as? FirebaseAuthException)?.let { n_2.f_2(it.errorCode.removePrefix("ERROR_").lowercase().replace('_', '-'), it.message, null) }
        ?: n_2.f_2("unknown", exception?.message ?: "An unknown error occurred", null)
}
