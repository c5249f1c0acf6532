/*
 * Stand-in for the payment SDK's form field entry (obfuscated name): a the value, b whether it is
 * complete; the static a copies it with a new value.
 */
package Fe

data class a_2(@JvmField val a: String?, @JvmField val b: Boolean) {
    companion object {
        @JvmStatic
        fun a(entry: a_2, value: String?): a_2 = a_2(value, entry.b)
    }
}
