/*
 * Stand-in for the firebase_auth plug-in's registry under its obfuscated name: [a] maps a channel
 * name to its stream handler.
 */
package zf

object l {
    @JvmField val a = HashMap<String?, Any?>()
}
