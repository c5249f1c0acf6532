package json

/** Constructs an object of a type known at run time. */
interface ObjectFactory {
    fun construct(): Any
}
