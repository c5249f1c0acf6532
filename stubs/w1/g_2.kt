/*
 * Stand-in for Compose UI's ComposeUiNode (obfuscated name): the node factory and the property
 * setters that write into a recorded runtime.Node.
 */
package w1

import runtime.Node

interface g_2 {
    object a_2 {
        @JvmField
        val b_5: Function0<Node> = { Node("Layout") }

        /** Sets the measure policy; the node is named after its layout (Row, Column, Box). */
        @JvmField
        val f: Function2<Any?, Any?, Unit> = { node, policy ->
            node as Node
            node.props["layout"] = (policy as? y0.U_2)?.layout ?: policy
        }

        @JvmField
        val e_4: Function2<Any?, Any?, Unit> = { node, locals -> (node as Node).props["locals"] = locals }

        @JvmField
        val g: Function2<Any?, Any?, Unit> = { node, hash -> (node as Node).props["keyHash"] = hash }

        @JvmField
        val d_4: Function2<Any?, Any?, Unit> = { node, modifier -> (node as Node).modifier = modifier as androidx.compose.ui.d_2 }

        val Constructor get() = b_5
        val SetMeasurePolicy get() = f
        val SetResolvedCompositionLocals get() = e_4
        val SetCompositeKeyHash get() = g
        val SetModifier get() = d_4
    }
}
