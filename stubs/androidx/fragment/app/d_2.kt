// Stand-in for AndroidX Fragment's special-effects controller (obfuscated name d_2): [a] applies an
// operation's container changes.
package androidx.fragment.app

open class d_2 {
    fun a(operation: N_2.c_2) {
        operation.applied = true
    }
}
