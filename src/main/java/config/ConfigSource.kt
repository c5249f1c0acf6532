package config

// Supplies a configuration value on demand.
interface ConfigSource {
    fun get(): Any?
}
