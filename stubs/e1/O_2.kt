/*
 * Stand-in for Compose's RectangleShape (obfuscated name).
 */
package e1

object O_2 {
    @JvmField
    val a = D0.f_2(0f)
}
