package components

/** Firebase's component factory under this package's name. */
typealias InstanceFactory = com.google.firebase.components.ComponentFactory
