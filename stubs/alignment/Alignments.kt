/*
 * Stand-in for Compose UI's Alignment presets; the standard one centres.
 */
package alignment

object Alignments {
    object Presets {
        @JvmField
        val standard = Alignment(0f, 0f)
    }
}
