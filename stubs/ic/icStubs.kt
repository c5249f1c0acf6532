/*
 * Stand-in for the payment SDK's error reporter factory under its obfuscated name: id 1 builds the
 * error reporter from the analytics executor and request factory.
 */
package ic

class m_2(private val executor: Xe.g_2<*>, private val requestFactory: Xe.g_2<*>, private val id: Int) : Xe.d_2<Any?> {
    override fun get(): Any? = td.b_2(executor.get() as Ya.c_2, requestFactory.get() as Ya.d_2)
}
