package credentials.create

import credentials.callbacks.Receiver
import credentials.results.CreateResult

/** A create-credential request and where its result goes. */
class CreateOperation(private val receiver: Receiver<CreateResult>) {
    fun resultReceiver(): Receiver<CreateResult> = receiver
}
