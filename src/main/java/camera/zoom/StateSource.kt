package camera.zoom

/** A source of camera state updates; its observer receives them. */
class StateSource(private val observer: Observer) {
    fun interface Observer {
        fun update(update: StateUpdate)
    }

    fun observer(): Observer = observer
}
