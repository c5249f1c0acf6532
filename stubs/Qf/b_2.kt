// Stand-in for a view matcher interface of a UI library (obfuscated name Qf.b_2.b_3).
package Qf

class b_2 {
    fun interface b_3 {
        fun a(view: android.view.View?): Boolean
    }
}
