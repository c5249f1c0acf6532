package installations

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import installations.events.IdListener
import installations.local.Store

/**
 * Registers the app's installation and keeps its auth token fresh. [server] stands for the
 * installations backend: it answers a registration or refresh with the new entry, or throws
 * InstallationException.
 */
class InstallationService(
    @JvmField val app: FirebaseApp,
    @JvmField val store: Store,
    private val server: (Store.Entry) -> Store.Entry,
) {
    /** Says whether an entry's token must be refreshed. */
    class TokenChecker {
        fun isExpired(entry: Store.Entry): Boolean = entry.authToken == null || entry.expiresAtMs <= System.currentTimeMillis()
    }

    @JvmField val tokenChecker = TokenChecker()
    @JvmField val idListeners: MutableSet<IdListener> = HashSet()
    @JvmField var cachedId: String? = null

    /** Waiters for the next finished registration or refresh. */
    @JvmField val waiters = ArrayList<TaskCompletionSource<Store.Entry>>()

    fun register(entry: Store.Entry): Store.Entry = server(entry)

    fun refreshToken(entry: Store.Entry): Store.Entry = server(entry)

    fun complete(entry: Store.Entry) = take().forEach { it.trySetResult(entry) }

    fun fail(e: Exception) = take().forEach { it.trySetException(e) }

    private fun take(): List<TaskCompletionSource<Store.Entry>> = synchronized(this) { ArrayList(waiters).also { waiters.clear() } }

    companion object {
        @JvmField
        val LOCK = Any()
    }
}
