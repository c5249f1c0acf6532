package di

/** Firebase's component container under the name the payload factories use. */
typealias DependencyContainer = com.google.firebase.components.ComponentContainer
