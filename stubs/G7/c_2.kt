/*
 * Stand-in for the pigeon helper under its obfuscated name that reports a channel that could not
 * be reached: [f] fails [callback] with the code, message and details.
 */
package G7

object c_2 {
    @JvmStatic
    fun f(code: String, message: String, details: String, className: String, callback: (Any?) -> Any?) {
        D.o_2.e(yf.z_2(code, message, details), className, callback)
    }
}
