/*
 * Stand-in for the app-events server (the Graph API's app endpoints), which can't be reached here:
 * it keeps the events each batch posts for an app and answers how many it took, and answers a
 * settings request with the gatekeepers it holds for the app (a feature not turned on is off; an
 * app it does not know gets the service's error).
 */
package com.facebook

object EventsServer {
    /** The events received so far, per app id. */
    @JvmField val events = HashMap<String, MutableList<Map<String, Any?>>>()

    /** The apps registered with the service, by id, each with the SDK features turned on for it. */
    @JvmField val gatekeepers = hashMapOf("100000000000000" to setOf("Monitoring"))

    @JvmStatic
    fun postEvents(appId: String, batch: List<Map<String, Any?>>): j_2 = synchronized(events) {
        events.getOrPut(appId) { ArrayList() }.addAll(batch)
        j_2("{\"events_received\":${batch.size}}")
    }

    @JvmStatic
    fun settings(appId: String, features: List<String>): j_2 {
        val on = gatekeepers[appId] ?: return j_2("{\"error\":{\"message\":\"Unknown app id '$appId'.\",\"type\":\"GraphMethodException\",\"code\":100}}")
        return j_2("{\"id\":\"$appId\",\"gatekeepers\":{" + features.joinToString(",") { "\"$it\":${it in on}" } + "}}")
    }
}
