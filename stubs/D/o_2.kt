/*
 * Stand-in for the pigeon helper under its obfuscated name that fails a pigeon_newInstance
 * callback: [e] hands [error] to [callback] as a failed Result.
 */
package D

object o_2 {
    @JvmStatic
    fun e(error: Throwable, className: String, callback: (Any?) -> Any?) {
        callback.invoke(Wf.n_2(Wf.n_2.a_2(error)))
    }
}
