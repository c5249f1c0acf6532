/*
 * Stand-in for the app-events server (the Graph API's app endpoints), which can't be reached here:
 * it keeps the events each batch posts for an app and answers how many it took, and answers a
 * settings request with the gatekeepers of the SDK features it asks about, each on.
 */
package com.facebook

object EventsServer {
    /** The events received so far, per app id. */
    @JvmField val events = HashMap<String, MutableList<Map<String, Any?>>>()

    @JvmStatic
    fun postEvents(appId: String, batch: List<Map<String, Any?>>): j_2 = synchronized(events) {
        events.getOrPut(appId) { ArrayList() }.addAll(batch)
        j_2("{\"events_received\":${batch.size}}")
    }

    @JvmStatic
    fun settings(appId: String, features: List<String>): j_2 =
        j_2("{\"id\":\"$appId\",\"gatekeepers\":{" + features.joinToString(",") { "\"$it\":true" } + "}}")
}
