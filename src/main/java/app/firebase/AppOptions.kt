package app.firebase

import android.content.Context

/** The options of a Firebase app, read from the app's string resources. */
class AppOptions(
    val apiKey: String?,
    val applicationId: String,
    val gcmSenderId: String?,
    val projectId: String?,
    val databaseUrl: String?,
    val storageBucket: String?,
) {
    companion object {
        /** The options in the resources, or null when there is no google_app_id. */
        @JvmStatic
        fun fromResource(context: Context): AppOptions? {
            fun read(name: String): String? {
                val id = context.resources.getIdentifier(name, "string", context.packageName)
                return if (id == 0) null else context.getString(id)
            }
            val appId = read("google_app_id") ?: return null
            return AppOptions(read("google_api_key"), appId, read("gcm_defaultSenderId"), read("project_id"),
                read("firebase_database_url"), read("google_storage_bucket"))
        }
    }
}
