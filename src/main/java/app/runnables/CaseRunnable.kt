package app.runnables

import media.encoder.EncoderCore

/** Dispatches on kind like the other runnables. Kind 6 runs a pending encoder callback's cleanup. */
class CaseRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> (target as EncoderCore.PendingCallback).callback.run()
        }
    }
}
