package camera.zoom

/** A change of a camera state: the new state and the error it came with, if any. */
data class StateUpdate(@JvmField val state: Any?, @JvmField val error: Any?)
