package app.pigeon

import android.content.Context
import app.firebase.AppOptions

/** The Firebase core plug-in's host api: its context, read by the work it runs. */
class FirebaseCorePlugin(val context: Context) {
    companion object {
        /** The options as the pigeon message sends them: apiKey, appId, messagingSenderId, projectId, databaseURL, storageBucket. */
        @JvmStatic
        fun toPigeonOptions(options: AppOptions): List<Any?> = listOf(
            options.apiKey, options.applicationId, options.gcmSenderId, options.projectId,
            options.databaseUrl, options.storageBucket,
        )
    }
}
