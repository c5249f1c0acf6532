package crypto.provider

/** Holds the security provider that a crypto operation of the given kind uses; null means the platform default. */
class ProviderHolder(val kind: Int) {
    @JvmField
    var provider: Any? = null
}
