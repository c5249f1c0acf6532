package handlers

/** The handlers registered by name; null until the first one is added. */
class HandlerRegistry {
    fun interface Handler {
        fun dispatch()
    }

    @JvmField var handlers: MutableMap<String, Handler>? = null

    fun register(name: String, handler: Handler) {
        val map = handlers ?: LinkedHashMap<String, Handler>().also { handlers = it }
        map[name] = handler
    }
}
