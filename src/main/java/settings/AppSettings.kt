package settings

/** The app's settings as fetched. */
class AppSettings

/** Fetches the app's settings. */
object AppSettingsManager {
    /** Told when the settings are fetched. */
    fun interface Callback {
        fun onSuccess()
    }
}
