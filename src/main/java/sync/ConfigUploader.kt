package sync

/** Uploads the app's configuration; lastHash is the MD5 of what was sent last. */
class ConfigUploader(private val upload: (Map<String, Any?>) -> Unit) {
    @JvmField var lastHash: String? = null

    fun send(values: Map<String, Any?>, hash: String?) {
        upload(values)
        lastHash = hash
    }

    object Requests {
        @JvmStatic
        fun build(config: String, accessToken: Any?, appId: String?): Map<String, Any?> =
            mapOf("config" to config, "access_token" to accessToken, "app_id" to appId)
    }
}
