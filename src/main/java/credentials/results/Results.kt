package credentials.results

/** A cleared credential state. */
class ClearResult

/** A created credential, with its data. */
class CreateResult(@JvmField val data: Map<String, Any?> = emptyMap())
