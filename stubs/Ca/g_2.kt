/*
 * Stand-in for Compose runtime helpers under an obfuscated name: d ends the open replaceable group,
 * starts the next one and reads its first slot; e stores a node's composite key hash and applies it.
 */
package Ca

object g_2 {
    /** Fails [callback] with a Pf.a_2 of [code], [message] and [details]. */
    @JvmStatic
    fun f(code: String, message: String, details: String, className: String, callback: (Any?) -> Any?) =
        F1.B_2.j(Pf.a_2(code, message, details), className, callback)

    @JvmStatic
    fun d(key: Int, composer: runtime.Composer, endIsNode: Boolean): Any? {
        composer.T(endIsNode)
        composer.I(key)
        return composer.f()
    }

    @JvmStatic
    fun e(hash: Int, composer: runtime.Composer, value: Int, setter: Function2<Any?, Any?, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }
}
