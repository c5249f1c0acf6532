/*
 * Stand-in for Compose's snapshot state factory (obfuscated name): v is mutableStateOf.
 */
package Bg

object f_2 {
    @JvmStatic
    fun <T> v(value: T, policy: L0.p1_2): runtime.MutableState<T> = object : runtime.MutableState<T> {
        private var current = value
        override var value: T
            get() = current
            set(next) { if (!policy.equivalent(current, next)) current = next }
        override fun toString() = "MutableState($current)"
    }
}
