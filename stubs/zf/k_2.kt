/*
 * Stand-in for the firebase_auth plug-in's instance lookup under its obfuscated name: [c] is the
 * FirebaseAuth of the pigeon app.
 */
package zf

object k_2 {
    @JvmStatic
    fun c(app: n_2.a_2?): V8.x_2 {
        if (app == null) throw p9.a_2("FirebaseApp is not initialized")
        return V8.x_2.b(app.a)
    }
}
