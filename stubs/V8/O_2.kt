/*
 * Stand-in for the firebase_auth plug-in's id-token stream handler under its obfuscated name; [h]
 * sets the value it sends on.
 */
package V8

open class O_2 {
    @JvmField var a: String? = null

    fun h(value: String?) {
        a = value
    }
}
