// Stand-in for a Maps SDK marker listener (obfuscated name H8.d_2): told a marker result.
package H8

fun interface d_2 {
    fun c(result: I7.o_2?)
}
