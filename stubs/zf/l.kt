/*
 * Stand-in for the firebase_auth plug-in's registry under its obfuscated name: [a] maps an id to
 * the Auth SDK object it keeps (a [V8.O_2]); the plug-in's event streams have their own handlers.
 */
package zf

object l {
    @JvmField val a = HashMap<String?, Any?>()
}
