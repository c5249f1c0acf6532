package state

/** Holds one float value that can be read and replaced. */
class FloatStateHolder(@JvmField var floatValue: Float)
