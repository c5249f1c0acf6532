/*
 * Stand-in for Compose foundation's Box (obfuscated name): e is its measure policy, a an empty box.
 */
package y0

object f_2 {
    @JvmStatic
    fun e(alignment: Any?, propagateMinConstraints: Boolean): U_2 = U_2("Box", null, alignment)

    @JvmStatic
    fun a(modifier: androidx.compose.ui.d_2, composer: runtime.Composer, changed: Int) {
        val node = runtime.Node("Box")
        node.props["layout"] = "Box"
        node.modifier = modifier
        composer.emit(node)
    }
}
