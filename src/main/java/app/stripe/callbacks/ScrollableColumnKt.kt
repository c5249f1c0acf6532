package app.stripe.callbacks

/** A vertically scrolling column that runs [content] in its column scope. */
object ScrollableColumnKt {
    @JvmStatic
    fun ScrollableColumn(modifier: androidx.compose.ui.d_2, scrollState: Any?, content: T0.a_2, composer: L0.j_2, changed: Int) {
        val node = runtime.Node("Column")
        node.props["layout"] = "Column"
        node.props["scrollable"] = true
        node.modifier = modifier
        composer.beginEmit(node)
        content.b(y0.q_2.a, composer, (changed shr 3) and 112)
        composer.endEmit()
    }
}
