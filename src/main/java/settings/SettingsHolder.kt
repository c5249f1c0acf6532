package settings

/** A setting as the value it holds now. */
typealias SettingsHolder = runtime.State<*>
