// Stand-in for the CameraX plug-in's Observer proxy API (obfuscated name yf.h0_2): [a] is the registrar and
// [a_2] the host object it creates for the Dart side, an Observer that hands each value to [b].
package yf

abstract class h0_2(@JvmField val a: Any) {
    abstract fun b(observer: a_2<*>, value: Any?)

    class a_2<T>(@JvmField val api: h0_2) : androidx.lifecycle.Observer<T> {
        override fun onChanged(value: T) = api.b(this, value)
    }
}
