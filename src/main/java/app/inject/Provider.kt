package app.inject

/** Supplies a value, under the provider name. */
typealias Provider = ValueSource
