/*
 * Stand-in for the payment SDK's sheet state under its obfuscated name; e, j and f are the parts
 * its confirmation view state is built from.
 */
package bc

class d_2(@JvmField val m: Any? = null) {
    @JvmField var e: Any? = null
    @JvmField var j: Any? = null
    @JvmField var f: Any? = null
}
