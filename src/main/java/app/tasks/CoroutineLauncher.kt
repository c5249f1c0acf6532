package app.tasks

import kotlinx.coroutines.launch

/** Shared helpers of the app's background work. */
object CoroutineLauncher {
    /** Hands [value] to [callback] in a coroutine on a background thread. */
    @JvmStatic
    fun <T> launch(callback: (T) -> Unit, value: T) {
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default).launch { callback(value) }
    }

    /** The four bytes of [value], most significant first. */
    @JvmStatic
    fun toBytes(value: Int): ByteArray =
        byteArrayOf((value ushr 24).toByte(), (value ushr 16).toByte(), (value ushr 8).toByte(), value.toByte())

    /** The string under [name], or null when it is missing, JSON null or the text "null". */
    @JvmStatic
    fun optString(name: String, json: org.json.JSONObject): String? {
        val value = json.opt(name)
        if (value == null || value == org.json.JSONObject.NULL) return null
        val text = value.toString()
        return if (text == "null") null else text
    }
}
