/*
 * Stand-in for Firebase's FirebaseApp: a named app instance, its options and settings, and the
 * components built for it, kept in memory. An app exists once it is initialised.
 */
package com.google.firebase

import android.content.Context
import com.google.firebase.components.ComponentContainer

class FirebaseApp private constructor(val name: String, val context: Context, val options: Any?) {
    var isDataCollectionDefaultEnabled = true
        private set
    var isAutomaticResourceManagementEnabled = false
        private set

    @Volatile private var deleted = false

    /** The components built for this app by the component runtime. */
    val components = ComponentContainer()

    /** Throws IllegalStateException once the app is deleted. */
    fun ensureActive() = check(!deleted) { "FirebaseApp was deleted" }

    /** Removes the app; a later getInstance of its name fails until it is initialised again. */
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
        private val apps = LinkedHashMap<String, FirebaseApp>()

        /** Makes the app [name] with [options]; a name already in use throws IllegalStateException. */
        @JvmStatic
        fun initializeApp(context: Context, options: Any?, name: String): FirebaseApp = synchronized(apps) {
            check(name !in apps) { "FirebaseApp name $name already exists!" }
            FirebaseApp(name, context.applicationContext, options).also { apps[name] = it }
        }

        /** The app of that name; one that was never initialised throws IllegalStateException. */
        @JvmStatic
        fun getInstance(name: String): FirebaseApp =
            synchronized(apps) { apps[name] } ?: throw IllegalStateException("FirebaseApp with name $name doesn't exist.")

        @JvmStatic
        fun getApps(context: Context): List<FirebaseApp> = synchronized(apps) { ArrayList(apps.values) }
    }
}
