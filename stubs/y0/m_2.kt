/*
 * Stand-in for Compose foundation's Column measure policy (obfuscated name).
 */
package y0

object m_2 {
    @JvmStatic
    fun a(arrangement: Any?, alignment: Any?, composer: runtime.Composer, changed: Int): U_2 = U_2("Column", arrangement, alignment)
}
