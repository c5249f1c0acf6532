// Stand-in for the geolocator plug-in's error callback (obfuscated name Hf.b_2): told an error code.
package Hf

fun interface b_2 {
    fun e(code: l5.b_2)
}
