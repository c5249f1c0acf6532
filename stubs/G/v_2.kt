/*
 * Stand-in for CameraX's CameraSelector under its obfuscated name: its filters [a] run in order,
 * each on what the previous one kept. [a_2] is its builder.
 */
package G

class v_2(@JvmField val a: LinkedHashSet<s_2>) {
    class a_2 {
        @JvmField val a = LinkedHashSet<s_2>()

        /** Keeps only the cameras facing [lensFacing]. */
        fun a(lensFacing: Int): a_2 {
            a.add(s_2 { infos -> infos.filter { it.lensFacing() == lensFacing } })
            return this
        }
    }

    fun a(infos: List<u_2>): List<u_2> {
        var kept = infos
        for (filter in a) kept = filter.a(kept)
        return kept
    }
}
