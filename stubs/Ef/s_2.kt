/*
 * Stand-in for the credential manager's callback under its obfuscated name that hands a clear
 * request's outcome to a pigeon result callback.
 */
package Ef

class s_2(@JvmField val a: Function1<Any?, Any?>) : x2.l.b_2 {
    override fun onResult(result: Any?) {
        a.invoke(Wf.n_2(null))
    }

    override fun a(error: Exception) {
        a.invoke(Wf.n_2(Wf.n_2.a_2(error)))
    }
}
