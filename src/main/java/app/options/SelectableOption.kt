package app.options

/** An option that can be picked, by id. */
data class SelectableOption(val id: String)
