package app.stripe.callbacks

/** Hands the row's item to the selection callback; kind 0 is a suggestion row. */
class SelectionInvoker(@JvmField val onSelect: Any?, @JvmField val item: Any?, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke(): Unit {
        when (kind) {
            0 -> @Suppress("UNCHECKED_CAST") (onSelect as Function1<Any?, Any?>).invoke(item)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        return Unit
    }
}
