/* Stand-in for Firebase Auth's FirebaseAuth (a sign-in service, not rebuilt): the auth instance of one FirebaseApp. */
package com.google.firebase.auth

import com.google.firebase.FirebaseApp

class FirebaseAuth private constructor(val app: FirebaseApp) {
    companion object {
        private val instances = HashMap<String, FirebaseAuth>()

        /** The auth instance of app, created on first use. */
        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = synchronized(instances) { instances.getOrPut(app.name) { FirebaseAuth(app) } }
    }
}
