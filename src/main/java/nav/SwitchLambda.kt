package nav

import java.util.UUID

/** A no-argument lambda by kind; kind 28 makes a new session id. */
class SwitchLambda(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        28 -> UUID.randomUUID().toString()
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
