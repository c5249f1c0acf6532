package descriptors

/** Describes a serialized class: its name and the names of its elements by index. */
interface Descriptor {
    fun serialName(): String

    fun elementName(index: Int): String
}
