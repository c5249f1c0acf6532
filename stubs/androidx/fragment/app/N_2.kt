// Stand-in for AndroidX Fragment's SpecialEffectsController (obfuscated name N_2): [c_2] is one
// operation on a fragment's view.
package androidx.fragment.app

open class N_2 {
    open class c_2 {
        @JvmField var applied = false
    }
}
