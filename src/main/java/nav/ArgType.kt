package nav

/** The type of a navigation argument. */
class ArgType<T>(val name: String) {
    companion object {
        val NULLABLE: ArgType<String?> = ArgType("string")
        val BOOLEAN: ArgType<Boolean> = ArgType("boolean")
    }
}
