/*
 * Stand-in for a Firebase Auth SDK object under its obfuscated name (not a stream handler), as the
 * firebase_auth plug-in keeps it in its registry [zf.l.a] for a host call that hands it a string,
 * such as a TOTP secret's "open in OTP app" call: [h] takes the string, kept in [a].
 */
package V8

open class O_2 {
    @JvmField var a: Any? = null

    fun h(value: Any?) {
        a = value
    }
}
