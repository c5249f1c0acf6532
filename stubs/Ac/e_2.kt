/*
 * Stand-in for a pigeon result callback under its obfuscated name: it answers [reply] with the
 * Result it is given, [value] on success or the error's fields on failure.
 */
package Ac

class e_2(@JvmField val a: tf.a_2, @JvmField val b: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val outcome = p1 as Wf.n_2
        val error = Wf.n_2.a(outcome.a)
        a.g(
            if (error == null) listOf(outcome.a)
            else app.storage.ErrorWrapper.wrapError(error)
        )
        return null
    }
}
