/*
 * Stand-in for Compose's RoundedCornerShape factory (obfuscated name).
 */
package D0

object g_2 {
    @JvmStatic
    fun a(radius: Int): f_2 = f_2(radius.toFloat())

    @JvmStatic
    fun a(radius: Float): f_2 = f_2(radius)
}
