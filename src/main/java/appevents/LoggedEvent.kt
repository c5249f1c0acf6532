package appevents

/** One logged app event: its name and parameters. */
data class LoggedEvent(@JvmField val name: String, @JvmField val parameters: Map<String, Any?> = emptyMap())
