/*
 * Stand-in for Compose material's ButtonColors: a gives the background color for the enabled state.
 */
package J0

open class ButtonColors(private val background: Long, private val disabledBackground: Long) {
    fun a(enabled: Boolean, composer: runtime.Composer): runtime.State<Any?> {
        val color = e1.w_2(if (enabled) background else disabledBackground)
        return object : runtime.State<Any?> {
            override val value: Any? = color
        }
    }
}
