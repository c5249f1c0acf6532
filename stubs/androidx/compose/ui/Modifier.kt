/*
 * Stand-in for Compose UI's Modifier (obfuscated d_2, real name Modifier): an ordered list of
 * elements. Only what a test reads has its own element type: clicks, tags and composed factories.
 */
package androidx.compose.ui

interface d_2 {
    fun elements(): List<Any> = emptyList()

    fun then(other: d_2): d_2 = if (other.elements().isEmpty()) this else ModifierChain(elements() + other.elements())

    /** Appends one element. */
    fun plus(element: Any): d_2 = ModifierChain(elements() + element)

    /** The empty modifier under its obfuscated companion name. */
    object a_2 : d_2 {
        @JvmField
        val a: a_2 = this
    }

    /** The empty modifier, as `Modifier`. */
    companion object : d_2
}

typealias Modifier = d_2

data class ModifierChain(val list: List<Any>) : d_2 {
    override fun elements(): List<Any> = list
}

/** A named setting such as a size, padding or weight, kept only to be read back. */
data class ModifierElement(val name: String, val value: Any?)

/** A click handler, active when [enabled]. */
data class Clickable(val enabled: Boolean, val onClick: Function0<*>)

/** A test tag. */
data class TestTag(val tag: String)

/** A modifier built by a composable factory when the node's modifier is materialized. */
class ComposedModifier(val factory: Function3<Any?, Any?, Any?, Any?>) {
    fun build(composer: runtime.Composer): d_2 = factory.invoke(d_2, composer, 0) as d_2
}
