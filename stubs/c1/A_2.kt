/*
 * Stand-in for Compose's FocusRequester (obfuscated name): records that focus was requested.
 */
package c1

open class A_2 {
    var focused = false
        private set

    fun requestFocus() {
        focused = true
    }

    fun freeFocus() {
        focused = false
    }
}
