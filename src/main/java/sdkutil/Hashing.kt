package sdkutil

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/** Hex digests of byte arrays. */
object Hashing {
    /** The lowercase hex digest of bytes with algorithm, or null when the algorithm is unknown. */
    @JvmStatic
    fun hash(algorithm: String, bytes: ByteArray): String? = try {
        MessageDigest.getInstance(algorithm).digest(bytes).joinToString("") { "%02x".format(it) }
    } catch (e: NoSuchAlgorithmException) {
        null
    }
}
