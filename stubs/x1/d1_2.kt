/*
 * Stand-in for Compose UI's SoftwareKeyboardController (obfuscated name): a hides the keyboard.
 */
package x1

interface d1_2 {
    fun a()
}
