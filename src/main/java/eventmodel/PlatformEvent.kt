package eventmodel

/** An event from the platform side: its name and data. */
data class PlatformEvent(@JvmField val name: String, @JvmField val data: Any?)
