package shared

/** Configuration shared by the encoders. */
object SharedConfig {
    class Entry(@JvmField val name: String)
}
