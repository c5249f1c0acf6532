package app.location

import android.location.Location

/** A location as the Dart side reads it. */
object LocationMapper {
    @JvmStatic
    fun toMap(location: Location): Map<String, Any?> = mapOf(
        "latitude" to location.latitude,
        "longitude" to location.longitude,
        "timestamp" to location.time,
        "accuracy" to location.accuracy.toDouble(),
        "altitude" to location.altitude,
        "heading" to location.bearing.toDouble(),
        "speed" to location.speed.toDouble(),
    )
}
