package functions

// Maps one value to another.
interface Mapper {
    fun apply(input: Any?): Any?

    interface Function {
        fun apply(o: Any?): Any?
    }
}
