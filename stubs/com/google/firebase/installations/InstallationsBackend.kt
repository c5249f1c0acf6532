/*
 * Stand-in for the Firebase Installations backend, which can't be reached here: it keeps the
 * installation id it is sent (or makes a new one) and hands out an auth token that lasts an hour.
 */
package com.google.firebase.installations

import installations.local.Store
import java.util.UUID

object InstallationsBackend {
    fun register(entry: Store.Entry): Store.Entry =
        Store.Entry(entry.id ?: UUID.randomUUID().toString(), Store.Status.REGISTERED, UUID.randomUUID().toString(), System.currentTimeMillis() + 3_600_000)
}
