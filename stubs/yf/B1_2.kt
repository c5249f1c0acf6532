/*
 * Stand-in for a CameraX plug-in ProxyApi under its obfuscated name whose pigeon_defaultConstructor
 * makes an [a_2]; [a] is its registrar.
 */
package yf

open class B1_2(@JvmField val a: Any?) {
    /** The instance the Dart side asked for. */
    class a_2(@JvmField val a: B1_2)
}
