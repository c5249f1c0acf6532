package appevents

/** AUTO flushes by count and timer; EXPLICIT_ONLY waits for the app to ask. */
enum class FlushMode {
    AUTO,
    EXPLICIT_ONLY,
}
