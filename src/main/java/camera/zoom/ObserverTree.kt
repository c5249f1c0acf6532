package camera.zoom

import recording.StateObserver

/** Observers kept in a tree: a child node's observers also hear what its parent hears. */
class ObserverTree {
    open class Node {
        @JvmField val observers: MutableSet<StateObserver> = java.util.concurrent.CopyOnWriteArraySet()
    }

    class ChildNode(@JvmField val parent: Node) : Node()
}
