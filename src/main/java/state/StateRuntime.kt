package state

import java.util.concurrent.atomic.AtomicInteger

/** Numbers the snapshots that state holders are created in. */
object StateRuntime {
    private val nextId = AtomicInteger(1)

    /** The id of the global snapshot, taken once when the runtime is first used. */
    @JvmField val SNAPSHOT_ID: Int = nextId.getAndIncrement()
}
