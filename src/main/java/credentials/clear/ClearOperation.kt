package credentials.clear

import credentials.callbacks.Receiver
import credentials.results.ClearResult

/** A clear-credential-state request and where its result goes. */
class ClearOperation(private val receiver: Receiver<ClearResult>) {
    fun resultReceiver(): Receiver<ClearResult> = receiver
}
