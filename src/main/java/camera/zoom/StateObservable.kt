package camera.zoom

/** A value observers are told of when it changes. */
object StateObservable {
    fun interface Observer {
        fun onNewData(value: Any?)
    }
}
