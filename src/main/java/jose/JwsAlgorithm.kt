package jose

/** JWS signing algorithms, shown by their header name. */
enum class JwsAlgorithm(private val headerName: String) {
    HS256("HS256"),
    RS256("RS256"),
    ES256("ES256");

    override fun toString(): String = headerName
}
