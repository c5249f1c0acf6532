/*
 * Stand-in for the dependency-injection runtime under its obfuscated names: g_2 is a Provider,
 * d_2 a Factory, e_2 an InstanceFactory and c_2 the DoubleCheck that makes a provider a lazy
 * single instance.
 */
package Xe

interface g_2<T> {
    fun get(): T
}

interface d_2<T> : g_2<T>

class e_2<T>(@JvmField val a: T) : d_2<T> {
    override fun get(): T = a

    companion object {
        @JvmStatic
        fun <T> a(instance: T): e_2<T> = e_2(instance)
    }
}

class c_2<T> private constructor(private val provider: g_2<T>) : g_2<T> {
    private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun get(): T {
        if (value === UNSET) value = provider.get()
        return value as T
    }

    companion object {
        private val UNSET = Any()

        @JvmStatic
        fun <T> b(provider: g_2<T>): g_2<T> = provider as? c_2<T> ?: c_2(provider)
    }
}
