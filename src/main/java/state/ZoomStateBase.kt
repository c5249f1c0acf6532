package state

/** A value a screen reads and flips; the state holder of the compose runtime. */
typealias ZoomStateBase<T> = runtime.MutableState<T>
