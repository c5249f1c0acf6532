package app.auth

/** The auth plug-in's shared state: the listeners registered per app. */
object AuthPlugin {
    @JvmField
    val listenerRegistry = HashMap<String, Any?>()
}
