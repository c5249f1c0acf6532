package compat

/** The host an encoder is made for. */
object HostCompat {
    /** A source of host values. */
    interface Source
}
