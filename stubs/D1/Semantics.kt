/*
 * Stand-ins for Compose UI semantics under obfuscated names: D_2 the property receiver of a
 * semantics block (c sets a property), v_2 the property keys, A_2.a marks a heading.
 */
package D1

interface D_2 {
    fun c(key: Any?, value: Any?)
}

object v_2 {
    @JvmField val m: Any = "Heading"
    @JvmField val h_4: Any = "InvisibleToUser"
}

object A_2 {
    @JvmStatic
    fun a(receiver: D_2) = receiver.c(v_2.m, Unit)
}
