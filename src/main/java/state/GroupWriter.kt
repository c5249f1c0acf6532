package state

import nodes.NodeUpdater

// Writes groups of slots: each begun group records the values written to its slots.
class GroupWriter {
    val groups = ArrayList<Int>()
    val slots = HashMap<Int, Any?>()

    fun begin(key: Int) {
        groups.add(key)
    }

    fun write(slot: Int, value: NodeUpdater?) {
        slots[slot] = value
    }
}
