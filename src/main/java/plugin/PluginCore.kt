package plugin

/** The plug-in's core; dispose releases it, and cache holds what plug-ins share. */
class PluginCore {
    @JvmField var disposed = false

    fun dispose() {
        disposed = true
    }

    companion object {
        @JvmField val cache = java.util.concurrent.ConcurrentHashMap<String, Any>()
    }
}
