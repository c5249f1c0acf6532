/*
 * Stand-in for the payment SDK's payment element callback references under obfuscated names: a_2
 * is the registry of callbacks by identifier, b_2 one entry.
 */
package Uc

object a_2 {
    private val entries = java.util.concurrent.ConcurrentHashMap<String, b_2>()

    @JvmStatic
    fun a(identifier: String): b_2? = entries[identifier]

    @JvmStatic
    fun b(identifier: String, callbacks: b_2) {
        entries[identifier] = callbacks
    }
}

class b_2(@JvmField val a: Any?, @JvmField val b: Any?)
