/*
 * Stand-in for CameraX's ImageAnalysis use case under its obfuscated name; [a] is its analyzer.
 */
package G

open class N_2 {
    @JvmField var a: Any? = null

    /** Clears the analyzer. */
    fun b() {
        a = null
    }
}
