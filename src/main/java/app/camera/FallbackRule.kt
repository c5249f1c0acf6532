package app.camera

/** The camera plug-in's aspect-ratio fallback rules, as sent over the channel. */
enum class FallbackRule { NONE, AUTO, UNKNOWN }
