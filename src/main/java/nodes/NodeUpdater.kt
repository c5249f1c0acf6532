package nodes

// Updates a node when its group is written.
fun interface NodeUpdater {
    fun update(node: Any?)
}
