/* Stand-in for AndroidX Fragment's FragmentManager: only its list of registered listeners (obfuscated o). */
package androidx.fragment.app

open class FragmentManager {
    @JvmField
    val o = java.util.concurrent.CopyOnWriteArrayList<Any>()
}
