/*
 * Stand-in for a pigeon result callback under its obfuscated name: it answers [a] with the Result it
 * is given, the value on success or the error's fields on failure.
 */
package Pf

class d0_2(@JvmField val a: tf.a_2, @JvmField val b: Int) : kg.l<Any?, Any?> {
    constructor(reply: io.flutter.plugin.common.BasicMessageChannel.Reply<Any?>, kind: Int) : this(tf.a_2(reply), kind)

    override fun invoke(p1: Any?): Any? {
        val outcome = p1 as Wf.n_2
        val error = Wf.n_2.a(outcome.a)
        a.g(
            when {
                error == null -> o1.c_2.y(outcome.a)
                error is a_2 -> o1.c_2.z(error.a, error.b, error.c)
                error is yf.z_2 -> o1.c_2.z(error.a, error.b, error.c)
                else -> app.storage.ErrorWrapper.wrapError(error)
            }
        )
        return null
    }
}
