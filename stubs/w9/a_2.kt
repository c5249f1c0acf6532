/*
 * Stand-in for the maps-utils ClusterManager under its obfuscated name: [j] maps markers to their
 * controllers, [q] is the current click handler whose [b_2.L] tells whether it takes a marker id.
 */
package w9

class a_2 {
    class b_2(@JvmField val L: d_2)

    class c_2 {
        @JvmField val b = HashMap<Any?, Any?>()
    }

    fun interface d_2 {
        fun b(markerId: String): Boolean
    }

    @JvmField var q: b_2? = null
    @JvmField val j = c_2()
}
