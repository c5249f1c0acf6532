package shoppay

import androidx.compose.ui.d_2
import runtime.Composer
import runtime.Node

// Small emitters the ShopPay composables share: each records one node of the screen.

internal fun Composer.text(value: String?, modifier: d_2 = d_2) = app.ui.components.drawText(this, value, modifier)

internal inline fun Composer.layout(type: String, modifier: d_2 = d_2, content: (Node) -> Unit): Node {
    val node = Node(type)
    node.modifier = modifier
    beginEmit(node)
    content(node)
    endEmit()
    return node
}

internal inline fun Composer.button(
    enabled: Boolean,
    noinline onClick: (() -> Any?)?,
    modifier: d_2 = d_2,
    content: (Node) -> Unit,
): Node = layout("Button", modifier) { node ->
    node.props["enabled"] = enabled
    if (enabled && onClick != null) node.props["onClick"] = onClick
    content(node)
}

/** Runs [content] in a restart group whose scope replays [restart]. */
internal inline fun Composer.restartable(key: Int, noinline restart: Function2<Any?, Any?, Any?>, content: () -> Unit) {
    startRestartGroup(key)
    content()
    endRestartGroup()?.d = restart
}
