package app.pigeon

/** The Firebase core plug-in under the name its message handler casts to. */
typealias FirebaseHandler = FirebaseCorePlugin
