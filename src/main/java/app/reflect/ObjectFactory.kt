package app.reflect

/** Makes an instance. */
fun interface ObjectFactory {
    fun newInstance(): Any?
}
