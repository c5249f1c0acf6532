package credentials.errors.kinds

/** The kind of a credential error that has no more specific kind. */
class GenericKind
