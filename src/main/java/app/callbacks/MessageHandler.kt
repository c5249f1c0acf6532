package app.callbacks

/** The registrar's instance manager under the name PigeonRegistrar gives it. */
typealias MessageHandler = InstanceManager
