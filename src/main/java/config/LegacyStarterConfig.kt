package config

/** How the legacy browser-auth starter launches: the request code its result comes back with. */
data class LegacyStarterConfig(val requestCode: Int)
