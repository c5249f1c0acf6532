package reflect

// Creates a new instance.
interface InstanceFactory {
    fun create(): Any
}
