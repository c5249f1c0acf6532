package components

/** Firebase's qualified component type under this package's name. */
typealias QualifiedType = com.google.firebase.components.Qualified
