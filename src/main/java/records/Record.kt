package records

// A stored record and its value.
class Record(@JvmField val value: Any?)
