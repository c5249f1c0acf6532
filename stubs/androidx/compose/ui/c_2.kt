/*
 * Stand-in for Compose UI's composed modifiers (obfuscated name): a adds a factory run at
 * materialization, c materializes a modifier for a node by running those factories.
 */
package androidx.compose.ui

object c_2 {
    @JvmStatic
    fun a(modifier: d_2, inspectorInfo: Any?, factory: Function3<Any?, Any?, Any?, Any?>): d_2 =
        modifier.plus(ComposedModifier(factory))

    @JvmStatic
    fun c(composer: runtime.Composer, modifier: d_2): d_2 {
        if (modifier.elements().none { it is ComposedModifier }) return modifier
        val out = ArrayList<Any>()
        for (element in modifier.elements()) {
            if (element is ComposedModifier) out.addAll(c(composer, element.build(composer)).elements()) else out.add(element)
        }
        return ModifierChain(out)
    }
}
