/*
 * Stand-in for Media3's DefaultTrackSelector under its obfuscated name: [d_2] its parameters,
 * [b_2] the info on one track of a group, and [h_2.a_2] the factory of a renderer's track infos.
 */
package L3

class l {
    open class d_2

    class b_2(
        @JvmField val a: Int,
        @JvmField val b: l3.C_2,
        @JvmField val c: Int,
        @JvmField val d: d_2,
        @JvmField val e: Int
    )

    class h_2 {
        fun interface a_2 {
            fun a(rendererIndex: Int, group: l3.C_2, support: IntArray): I8.M_2<*>
        }
    }
}
