/*
 * Stand-in for the payment SDK's Link configuration factory under its obfuscated name: id 2 pairs
 * the callback identifier with the integration.
 */
package pb

class p_2(private val identifier: Xe.g_2<*>, private val integration: Xe.g_2<*>, private val id: Int) : Xe.d_2<Any?> {
    override fun get(): Any? = Configuration(identifier.get() as String, integration.get() as Sc.c_2)

    data class Configuration(val a: String, val b: Sc.c_2)
}
