package components

/** Firebase's component container under this package's name. */
typealias DependencyContainer = com.google.firebase.components.ComponentContainer
