/*
 * Stand-in for Compose's emitted UI tree: one recorded node (a layout, text, icon, button) with
 * its properties, its modifier and its children, read back by tests.
 */
package runtime

class Node(@JvmField val type: String) {
    @JvmField
    val props = LinkedHashMap<String, Any?>()

    @JvmField
    val children = ArrayList<Node>()

    /** The modifier set on this node; holds clicks and tags. */
    @JvmField
    var modifier: androidx.compose.ui.d_2 = androidx.compose.ui.d_2.a_2.a

    val text: String? get() = props["text"]?.toString()

    /** This node and all below it, depth first. */
    fun all(): List<Node> = listOf(this) + children.flatMap { it.all() }

    /** Every text shown under this node, in order. */
    fun texts(): List<String> = all().mapNotNull { it.text }

    fun find(type: String): List<Node> = all().filter { it.type == type }

    fun withText(text: String): Node? = all().firstOrNull { it.text == text }

    /** The click handler of this node: its onClick property or a clickable modifier. */
    val onClick: Function0<*>?
        get() = props["onClick"] as? Function0<*> ?: modifier.elements().filterIsInstance<androidx.compose.ui.Clickable>()
            .firstOrNull { it.enabled }?.onClick

    /** Runs the click handler of the innermost clickable node showing [text], or of this node. */
    fun click(text: String? = null): Boolean {
        val target = if (text == null) this else all().lastOrNull { it.onClick != null && it.texts().contains(text) }
        val handler = target?.onClick ?: return false
        handler.invoke()
        return true
    }

    override fun toString(): String =
        type + props.filterKeys { it != "onClick" } + (if (children.isEmpty()) "" else children.toString())
}
