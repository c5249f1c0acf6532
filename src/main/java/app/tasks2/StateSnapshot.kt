package app.tasks2

/** A camera state as observers receive it: the state and the error it came with, if any. */
data class StateSnapshot(@JvmField val state: Any?, @JvmField val error: Any?)
