/* Stand-in for Firebase's FirebaseApp: a named app instance and its settings, kept in memory. */
package com.google.firebase

class FirebaseApp private constructor(val name: String) {
    var isDataCollectionDefaultEnabled = true
        private set
    var isAutomaticResourceManagementEnabled = false
        private set

    @Volatile private var deleted = false

    /** The application context the app was set up with. */
    lateinit var context: android.content.Context

    /** Throws IllegalStateException once the app is deleted. */
    fun ensureActive() = check(!deleted) { "FirebaseApp was deleted" }

    /** Removes the app; a later getInstance makes a new one. */
    fun delete() {
        synchronized(apps) { apps.remove(name) }
        deleted = true
    }

    fun setDataCollectionDefaultEnabled(enabled: Boolean?) {
        isDataCollectionDefaultEnabled = enabled ?: true
    }

    fun setAutomaticResourceManagementEnabled(enabled: Boolean) {
        isAutomaticResourceManagementEnabled = enabled
    }

    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"
        private val apps = HashMap<String, FirebaseApp>()

        /** The app of that name, created on first use. */
        @JvmStatic
        fun getInstance(name: String): FirebaseApp = synchronized(apps) { apps.getOrPut(name) { FirebaseApp(name) } }
    }
}
