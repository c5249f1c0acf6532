/*
 * Stand-in for the CameraX plug-in's result helper under its obfuscated name: [a] fails a Result
 * callback with an exception.
 */
package yf

object v1_2 {
    @JvmStatic
    fun a(error: Throwable, callback: Function1<Any?, Any?>) {
        callback.invoke(Wf.n_2(Wf.n_2.a_2(error)))
    }
}
