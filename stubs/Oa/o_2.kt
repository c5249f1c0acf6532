/*
 * Stand-in for the payment SDK's loading bar (obfuscated name): records a Progress node.
 */
package Oa

object o_2 {
    @JvmStatic
    fun b(modifier: androidx.compose.ui.d_2, color: Long, composer: runtime.Composer, changed: Int, defaults: Int) {
        val node = runtime.Node("Progress")
        node.modifier = modifier
        composer.emit(node)
    }
}
