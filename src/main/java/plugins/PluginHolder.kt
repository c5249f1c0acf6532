package plugins

/** Holds a plugin registered with the engine. */
class PluginHolder(private val plugin: Any) {
    fun plugin(): Any = plugin
}
