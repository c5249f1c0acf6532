/*
 * Stand-in for Compose's Spacer (obfuscated name).
 */
package J0

object h0_2 {
    @JvmStatic
    fun d(composer: runtime.Composer, modifier: androidx.compose.ui.d_2) {
        val node = runtime.Node("Spacer")
        node.modifier = modifier
        composer.emit(node)
    }
}
