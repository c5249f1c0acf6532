package storage

import android.content.Context
import java.io.File

/** The app locales persisted for the platform, as language tags in a file of the app's files dir. */
object LocaleStorage {
    const val FILE_NAME = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"

    /** The stored language tags, such as "fr-FR,en"; empty when nothing was stored. */
    @JvmStatic
    fun readLocales(context: Context): String {
        val file = File(context.filesDir, FILE_NAME)
        return if (file.exists()) file.readText().trim() else ""
    }

    @JvmStatic
    fun persistLocales(context: Context, tags: String) {
        File(context.filesDir, FILE_NAME).writeText(tags)
    }
}
