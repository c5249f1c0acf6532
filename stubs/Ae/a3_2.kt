/*
 * Stand-in for the payment SDK's text field section (obfuscated name): e records a Section node
 * for the controller and runs its content inside it.
 */
package Ae

object a3_2 {
    @JvmStatic
    fun e(modifier: androidx.compose.ui.d_2, controller: F2_2, hideLabel: Boolean, content: Function2<Any?, Any?, Any?>,
          composer: runtime.Composer, changed: Int, defaults: Int) {
        val node = runtime.Node("Section")
        node.modifier = modifier
        composer.beginEmit(node)
        content.invoke(composer, (changed shr 9) and 14)
        composer.endEmit()
    }
}
