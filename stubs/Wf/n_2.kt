/*
 * Stand-in for kotlin.Result under its obfuscated name: [a] holds the value, or an [a_2] carrying
 * the failure.
 */
package Wf

class n_2(@JvmField val a: Any?) {
    class a_2(@JvmField val a: Throwable) : java.io.Serializable

    companion object {
        /** The failure held by [value], or null when it is a success. */
        @JvmStatic
        fun a(value: Any?): Throwable? = (value as? a_2)?.a
    }
}
