package app.safety

/** The crash guard under the name the indexing code uses. */
typealias CrashShield = safety.CrashGuard
