/*
 * Stand-in for Compose material's TextFieldColors (obfuscated name): the colors in slot order.
 */
package J0

class G0_2(vararg colors: Long) {
    @JvmField
    val colors: List<Long> = colors.toList()
}
