package app.callbacks

import io.flutter.plugin.common.BasicMessageChannel

/** The plug-in's result callback: it answers [reply] with the Result it is given, the value on success or the error's fields on failure. */
class ResultReply(private val reply: tf.a_2, val kind: Int) : Function1<Any?, Any?> {
    constructor(reply: BasicMessageChannel.Reply<Any?>, kind: Int) : this(tf.a_2(reply), kind)

    override fun invoke(p1: Any?): Any? {
        val outcome = p1 as Wf.n_2
        val error = Wf.n_2.a(outcome.a)
        reply.g(
            when {
                error == null -> listOf(outcome.a)
                error is Pf.a_2 -> listOf(error.a, error.b, error.c)
                error is yf.z_2 -> listOf(error.a, error.b, error.c)
                else -> app.storage.ErrorWrapper.wrapError(error)
            }
        )
        return null
    }
}
