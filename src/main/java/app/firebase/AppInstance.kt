package app.firebase

/** The Firebase app under this package's name. */
typealias AppInstance = com.google.firebase.FirebaseApp
