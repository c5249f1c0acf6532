/*
 * Stand-in for Compose material's Divider (obfuscated name).
 */
package J0

object J0_2 {
    /**
     * Unlike Compose's Divider, this ignores color, thickness and startIndent.
     */
    @JvmStatic
    fun a(modifier: androidx.compose.ui.d_2?, color: Long, thickness: Float, startIndent: Float, composer: runtime.Composer, changed: Int, defaults: Int) {
        val node = runtime.Node("Divider")
        if (modifier != null) node.modifier = modifier
        composer.emit(node)
    }
}
