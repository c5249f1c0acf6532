// Stand-in for a CameraX plug-in proxy API (obfuscated name yf.h0_2): [a] is the registrar and
// [a_2] the host object it creates for the Dart side.
package yf

open class h0_2(@JvmField val a: Any) {
    class a_2<T>(@JvmField val api: h0_2)
}
