package app.pigeon

/** The Firebase core plug-in's app api, which the plug-in itself serves. */
typealias FirebaseCoreApi = FirebaseCorePlugin
