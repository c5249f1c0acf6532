package jose

/** JWE key-management algorithms, shown by their header name. */
enum class JweAlgorithm(private val headerName: String) {
    DIR("dir"),
    ECDH_ES("ECDH-ES"),
    RSA_OAEP_256("RSA-OAEP-256");

    override fun toString(): String = headerName
}
