package app.stripe.callbacks

/** Runs a callback by kind; kind 0 runs it as it is. */
class CallbackInvoker(@JvmField val callback: Any?, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke(): Unit {
        when (kind) {
            0 -> (callback as Function0<*>).invoke()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        return Unit
    }
}
