/*
 * Stand-in for the firebase_auth plug-in's instance lookup under its obfuscated name: [c] is the
 * FirebaseAuth of the pigeon app; an app that was never initialised is refused with a FirebaseException.
 */
package zf

import com.google.firebase.FirebaseApp

object k_2 {
    @JvmStatic
    fun c(app: n_2.a_2?): V8.x_2 {
        try {
            FirebaseApp.getInstance(app!!.a)
        } catch (e: RuntimeException) {
            throw p9.a_2("FirebaseApp is not initialized")
        }
        return V8.x_2.b(app.a)
    }
}
