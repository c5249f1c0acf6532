/*
 * Stand-in for the payment SDK's address element navigator (obfuscated name): a records the result
 * the screen closes with.
 */
package Be

open class l {
    @JvmField
    var result: Any? = null

    fun a(value: Any?) {
        result = value
    }
}
