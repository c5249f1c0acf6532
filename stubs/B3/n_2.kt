/*
 * Stand-in for Kotlin's boxing helper under its obfuscated name: [n] boxes an Int as the Long that
 * pigeon sends.
 */
package B3

object n_2 {
    @JvmStatic fun n(value: Int): Long = value.toLong()
}
