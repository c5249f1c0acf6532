package tasks

import tokenflow.TokenSession

/** A task posted to run later; kind 1 times out a token session. */
class DelayedTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        (target as TokenSession).timeout()
    }
}
