package jose

/** JWE content-encryption methods, shown by their header name. */
enum class JweEncryptionMethod(private val headerName: String) {
    A128GCM("A128GCM"),
    A256GCM("A256GCM"),
    A128CBC_HS256("A128CBC-HS256");

    override fun toString(): String = headerName
}
