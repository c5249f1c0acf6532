package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.callbacks.setUpHandlers
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import java.nio.ByteBuffer

/**
 * The shared preferences plug-in's store: the app's SharedPreferences file that the options name,
 * or the default one. The async API and the legacy one both read and write through it.
 */
class SharedPreferencesBackend(val context: Context) {
    private val listEncoder = Kf.c_2()

    @Suppress("DEPRECATION")
    fun preferences(options: SharedPreferencesPigeonOptions): SharedPreferences =
        if (options.fileName == null) PreferenceManager.getDefaultSharedPreferences(context)
        else context.getSharedPreferences(options.fileName, Context.MODE_PRIVATE)

    /** The value stored under [key], or null. */
    fun read(key: String, options: SharedPreferencesPigeonOptions): Any? = transform(preferences(options).all[key])

    /** Every stored value whose key is in [allowList], or all of them when it is null (the async API's getAll). */
    fun g(allowList: List<String>?, options: SharedPreferencesPigeonOptions): Map<String, Any?> =
        preferences(options).all.filterKeys { allowList == null || it in allowList }.mapValues { transform(it.value) }

    /** Stores [value] under [key] (the async API's setInt). */
    fun i(key: String, value: Long, options: SharedPreferencesPigeonOptions) = preferences(options).edit().putLong(key, value).apply()

    /** Stores [value] under [key]. */
    fun setString(key: String, value: String, options: SharedPreferencesPigeonOptions) =
        preferences(options).edit().putString(key, value).apply()

    /** A stored value as Dart reads it: a list the platform encoded is decoded; a type the plug-in never stores is an error. */
    private fun transform(value: Any?): Any? = when {
        value is String && value.startsWith(LIST_PREFIX) && !value.startsWith("$LIST_PREFIX!") ->
            listEncoder.decode(value.substring(LIST_PREFIX.length))
        value == null || value is String || value is Boolean || value is Number -> value
        else -> throw SharedPreferencesError("unknown_type", "Unknown preference type: " + value.javaClass.name)
    }

    /** The plug-in's pigeon codec: the options arrive as type 129, the list of their fields. */
    object Codec : StandardMessageCodec() {
        override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? =
            if (type.toInt() and 0xFF == 129) SharedPreferencesPigeonOptions((readValue(buffer) as List<*>)[0] as String?)
            else super.readValueOfType(type, buffer)
    }

    companion object {
        /** What a string list stored by the platform starts with; Dart's JSON-encoded lists add a "!". */
        const val LIST_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu"

        /** Sets up the async API, and the legacy one on its FlutterSharedPreferences file, on [backend]. */
        fun setUp(messenger: BinaryMessenger, backend: SharedPreferencesBackend) {
            setUpHandlers(messenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesAsyncApi.", Codec, mapOf(
                "getString" to app.pigeon.ChannelDispatcher(backend, 4),
                "getInt" to app.pigeon.ChannelHandler(backend, 4),
                "getBool" to app.pigeon.ChannelMessageHandler(backend, 5),
                "getDouble" to app.channel.handlers.PigeonHandler(backend, 3),
                "getAll" to app.channel.ChannelHandler(backend, 2),
                "setString" to app.channel.handlers.ChannelHandler2(backend, 4),
                "setInt" to app.font.ChannelDispatcher(backend, 3),
            ))
            val legacy = Kf.a_2(backend.preferences(SharedPreferencesPigeonOptions("FlutterSharedPreferences")))
            setUpHandlers(messenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.", Codec, mapOf(
                "remove" to app.channel.ChannelHandler(legacy, 1),
                "setString" to app.channel.handlers.ChannelHandler(legacy, 4),
                "setEncodedStringList" to app.font.ChannelDispatcher(legacy, 2),
                "setDeprecatedStringList" to app.channel.handlers.PigeonMessageHandler(legacy, 5),
            ))
        }
    }
}
