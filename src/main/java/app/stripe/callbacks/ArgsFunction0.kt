package app.stripe.callbacks

import app.support.PassiveChallengeArgs

/** Reads from captured arguments by kind; kind 1 gives a passive challenge's publishable key. */
class ArgsFunction0(@JvmField val args: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        1 -> (args as PassiveChallengeArgs).publishableKey
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
