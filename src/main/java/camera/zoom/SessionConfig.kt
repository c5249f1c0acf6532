package camera.zoom

/** A capture session's configuration: its template and surfaces. */
class SessionConfig(@JvmField val template: Int, @JvmField val surfaces: List<Any> = emptyList()) {
    fun interface Listener {
        fun onConfig(config: SessionConfig)
    }
}
