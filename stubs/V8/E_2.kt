/*
 * Stand-in for Firebase Auth's email credential under its obfuscated name: [M0] makes one from the
 * email and password.
 */
package V8

class E_2(@JvmField val email: String?, @JvmField val password: String?) {
    companion object {
        @JvmStatic
        fun M0(email: String?, password: String?): E_2 = E_2(email, password)
    }
}
