/*
 * Stand-in for Firebase Messaging's FirebaseMessaging, a component of its app [a]; [h] starts the
 * token sync, counted in [syncs]; [d] talks to the backend, [e] opens the token store.
 */
package com.google.firebase.messaging

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.components.Qualified
import java.io.IOException
import java.util.UUID

/** [a] is the app whose token this is, [c] the context its token store lives in. */
open class FirebaseMessaging(@JvmField var a: FirebaseApp) : component.Component {
    @JvmField var syncs = 0
    @JvmField var c: Context? = a.context

    /** The RPC to the messaging backend. */
    @JvmField var d = Rpc(a)

    /** The token subtype: empty for the default app, else the app's name. */
    fun f(): String = if (a.name == FirebaseApp.DEFAULT_APP_NAME) "" else a.name

    /**
     * Requests to the messaging backend. The backend can't be reached here: [server] stands for it and
     * answers each request's extras with a response bundle: a delete is acknowledged and counted in
     * [deletions] for its app and sender, and a token request gets the token of its sender, app and
     * installation (the same one until a delete, then a new one).
     */
    class Rpc(@JvmField val app: FirebaseApp) {
        @JvmField val server: (Bundle) -> Bundle = { request ->
            val appId = request.getString("appid")
            val key = "${request.getString("sender")}/${request.getString("app")}"
            if (request.getString("delete") == "1") synchronized(deletions) { deletions[key] = (deletions[key] ?: 0) + 1; bundleOf("unregistered" to request.getString("sender")) }
            else bundleOf("registration_id" to "$appId:" + UUID.nameUUIDFromBytes("$key/$appId/${synchronized(deletions) { deletions[key] }}".toByteArray()))
        }

        fun send(senderId: String?, scope: String, extras: Bundle): Task<Bundle> {
            extras.putString("sender", senderId)
            extras.putString("scope", scope)
            extras.putString("app", app.name)
            return try {
                Tasks.forResult(server(extras))
            } catch (e: Exception) {
                Tasks.forException(e)
            }
        }

        /** The response's token; an "error" entry fails the task with IOException. */
        fun unwrap(task: Task<Bundle>): Task<String?> = task.continueWith {
            val bundle = it.result ?: throw IOException("SERVICE_NOT_AVAILABLE")
            bundle.getString("error")?.let { error -> throw IOException(error) }
            bundle.getString("registration_id")
        }

        companion object {
            /** The backend's deletes so far, per sender and app ("sender/app"). */
            @JvmField val deletions = HashMap<String, Int>()
        }
    }

    /** The token store: its shared preferences in [a]. */
    class Store(@JvmField val a: SharedPreferences)

    companion object {
        /** The messaging component of the default app. */
        @JvmStatic
        fun getInstance(): FirebaseMessaging =
            FirebaseApp.getInstance(FirebaseApp.DEFAULT_APP_NAME).components.get(Qualified(null, FirebaseMessaging::class.java)) as FirebaseMessaging

        @JvmStatic
        fun e(context: Context?): Store = Store(requireNotNull(context).getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE))
    }

    fun h() {
        syncs++
    }

    /** Whether proxied notifications are kept while the app is not running. */
    @JvmField var retainProxyNotifications = false

    fun k(): Boolean = retainProxyNotifications
}
