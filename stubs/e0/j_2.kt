/*
 * Stand-in for CameraX's video Quality under its obfuscated name.
 */
package e0

class j_2 private constructor(@JvmField val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val SD = j_2("SD")
        @JvmField val HD = j_2("HD")
        @JvmField val FHD = j_2("FHD")
        @JvmField val UHD = j_2("UHD")
        @JvmField val LOWEST = j_2("LOWEST")
        @JvmField val HIGHEST = j_2("HIGHEST")
    }
}
