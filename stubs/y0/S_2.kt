/*
 * Stand-in for Compose foundation's Row measure policy (obfuscated name).
 */
package y0

object S_2 {
    @JvmStatic
    fun a(arrangement: Any?, alignment: Any?, composer: runtime.Composer, changed: Int): U_2 = U_2("Row", arrangement, alignment)
}
