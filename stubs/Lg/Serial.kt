/*
 * Stand-ins for kotlinx.serialization's enum descriptors under obfuscated names: x_2 the enum
 * serializer (a the values, b a given descriptor), a0_2 a descriptor, w_2 one built by name with
 * its element names added by k.
 */
package Lg

interface a0_2 {
    val serialName: String
    val elementNames: List<String>
}

class x_2<T : Enum<T>>(@JvmField val a: Array<T>, @JvmField val b: a0_2?)

class w_2(override val serialName: String, private val size: Int) : a0_2 {
    override val elementNames = ArrayList<String>(size)

    fun k(name: String, optional: Boolean) {
        elementNames.add(name)
    }
}
