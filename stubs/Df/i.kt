/*
 * Stand-in for the google_maps plug-in's map controller under its obfuscated name; [f] is the map,
 * null until the map is ready.
 */
package Df

open class i {
    @JvmField var f: G7.a_2? = null

    /** The map-side answer for [argument]; the map controller subclass gives it. */
    open fun J(argument: z_2.T_2?): Any? = throw UnsupportedOperationException()
}
