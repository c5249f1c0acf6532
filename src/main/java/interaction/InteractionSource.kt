package interaction

/** Records the interactions (presses, drags) a component goes through. */
class InteractionSource {
    @JvmField val interactions = ArrayList<Any>()

    fun emit(interaction: Any) {
        interactions.add(interaction)
    }
}
