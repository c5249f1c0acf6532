package support

/** Says whether a decoder reads values that may be null. */
interface SupportContract {
    fun isDecodingNullable(): Boolean
}
