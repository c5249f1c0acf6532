package di

/** Creates a payload object from the dependencies in a container. */
fun interface PayloadFactory {
    fun createPayload(container: DependencyContainer): Any
}
