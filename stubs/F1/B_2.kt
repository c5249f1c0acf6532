/*
 * The pigeon helper that fails a pigeon_newInstance callback (see D.o_2.e) under another
 * obfuscated name.
 */
package F1

object B_2 {
    /** Fails [callback] with [error] raised by [className]. */
    @JvmStatic
    fun j(error: Throwable, className: String, callback: (Any?) -> Any?) = D.o_2.e(error, className, callback)
}
