/*
 * Stand-in for Compose foundation's ColumnScope instance (obfuscated name).
 */
package y0

class q_2 private constructor() {
    companion object {
        @JvmField
        val a = q_2()
    }
}
