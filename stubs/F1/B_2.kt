/*
 * The composite-key-hash setter of Compose (see Ca.g_2.e) under another obfuscated name.
 */
package F1

object B_2 {
    /** Fails [callback] with [error] raised by [className]. */
    @JvmStatic
    fun j(error: Throwable, className: String, callback: (Any?) -> Any?) = D.o_2.e(error, className, callback)

    @JvmStatic
    fun g(hash: Int, composer: runtime.Composer, value: Int, setter: Function2<Any?, Any?, Unit>) =
        Ca.g_2.e(hash, composer, value, setter)
}
