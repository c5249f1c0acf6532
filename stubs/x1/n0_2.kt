/*
 * Stand-in for Compose UI's composition locals (obfuscated name): f_4 the density, p_3 the URI
 * handler, both given by the host.
 */
package x1

object n0_2 {
    @JvmField
    val f_4 = runtime.StaticLocal<R1.b_2>("LocalDensity")

    @JvmField
    val p_3 = runtime.StaticLocal<androidx.compose.ui.platform.UriHandler>("LocalUriHandler")
}
