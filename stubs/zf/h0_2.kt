/*
 * Stand-in for the firebase_auth plug-in's result converter under its obfuscated name: [f] turns an
 * AuthResult into the pigeon user credential.
 */
package zf

object h0_2 {
    @JvmStatic
    fun f(result: V8.f_2): n_2.z_2 = n_2.z_2(result.a)
}
