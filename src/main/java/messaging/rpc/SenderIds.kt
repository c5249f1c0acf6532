package messaging.rpc

import app.firebase.AppOptions
import com.google.firebase.FirebaseApp

object SenderIds {
    /** The app's sender id: gcm_defaultSenderId, else the project number within google_app_id. */
    @JvmStatic
    fun of(app: FirebaseApp): String? {
        val options = AppOptions.fromResource(app.context) ?: return null
        options.gcmSenderId?.let { return it }
        val parts = options.applicationId.split(":")
        return if (parts.size >= 2 && parts[1].isNotEmpty()) parts[1] else null
    }
}
