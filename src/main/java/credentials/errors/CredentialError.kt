package credentials.errors

import credentials.errors.kinds.GenericKind

/** A failed credential request: its kind and message. */
class CredentialError(@JvmField val kind: GenericKind, message: String?) : Exception(message)
