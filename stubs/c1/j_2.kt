/*
 * Stand-in for Compose's FocusManager (obfuscated name): p clears focus.
 */
package c1

open class j_2 {
    var cleared = 0
        private set

    fun p(force: Boolean) {
        cleared++
    }
}
