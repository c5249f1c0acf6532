package crypto.errors

import java.security.GeneralSecurityException

/** A key derivation that could not be completed. */
class KdfException(message: String, cause: Throwable? = null) : GeneralSecurityException(message, cause)
