package app.results

/** The value a future completes with. */
class ResultValue(@JvmField val value: Boolean?)
