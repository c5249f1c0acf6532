package types

/** Names a type to read a value as. */
class TypeToken<T>(@JvmField val rawType: Class<T>)
