package state

// Holds a value that readers observe.
class StateHolder<T>(@JvmField var value: T)
