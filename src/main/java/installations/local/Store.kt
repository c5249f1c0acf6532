package installations.local

import android.content.Context

/** The installation entry, kept in the app's shared preferences. */
class Store(context: Context, name: String) {
    enum class Status { ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR }

    /** An installation id, its status, and its auth token with the time (ms) it expires. */
    class Entry(
        @JvmField val id: String?,
        @JvmField val registrationStatus: Status,
        @JvmField val authToken: String? = null,
        @JvmField val expiresAtMs: Long = 0L,
    ) {
        fun currentStatus(): Status = registrationStatus
    }

    private val prefs = context.getSharedPreferences("PersistedInstallation.$name", Context.MODE_PRIVATE)

    fun read(): Entry = Entry(
        prefs.getString("Fid", null),
        Status.values()[prefs.getInt("Status", Status.ATTEMPT_MIGRATION.ordinal)],
        prefs.getString("AuthToken", null),
        prefs.getLong("ExpiresAt", 0L),
    )

    fun write(entry: Entry) {
        prefs.edit().putString("Fid", entry.id).putInt("Status", entry.registrationStatus.ordinal)
            .putString("AuthToken", entry.authToken).putLong("ExpiresAt", entry.expiresAtMs).commit()
    }
}
