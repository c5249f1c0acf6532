package camera.zoom

/** The compatibility id a camera set was registered under. */
data class CompatId(@JvmField val value: String) {
    override fun toString(): String = value
}
