package app.callbacks

/** The pending WebStorage pigeon_newInstance call: [callback] gets its outcome. */
class WebStorageHolder(@JvmField val callback: Function1<Any?, Any?>)
