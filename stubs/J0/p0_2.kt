/*
 * Stand-in for Compose material's Colors (obfuscated name): the theme colors as ARGB longs; i()
 * tells a light theme, e() is the on-surface color.
 */
package J0

class p0_2(
    @JvmField val a: Long = 0xffffffffL,
    @JvmField val d: Long = 0xff0570deL,
    @JvmField val e: Long = 0xff6d6e78L,
    @JvmField val f: Long = 0xffdf1b41L,
    @JvmField val g: Long = 0xff30313dL,
    @JvmField val h: Long = 0xffe6e6e6L,
    @JvmField val j: Long = 0xfff6f8faL,
    @JvmField val k: Long = 0xff30313dL,
    @JvmField val n: Long = 0xff0570deL,
    @JvmField val t: Long = 0xff0570deL,
    private val light: Boolean = true,
    private val onSurface: Long = 0xff30313dL,
) {
    fun i(): Boolean = light

    fun e(): Long = onSurface
}
