package descriptor

/** Describes a value that is encoded or decoded. */
interface ElementDescriptor {
    val isNullable: Boolean
}
