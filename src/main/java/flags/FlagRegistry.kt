package flags

import java.util.concurrent.ConcurrentHashMap

/** The flags that have been read, by name; reading it first makes sure the registry is loaded. */
object FlagRegistry {
    @JvmField val flags: MutableMap<String, Any?> = ConcurrentHashMap()

    /** The same registry under its other name. */
    @JvmField val FLAGS: MutableMap<String, Any?> = flags
}
