package geolocation

import android.location.Location

/** Turns a location into the map sent on the position stream. */
object LocationMapper {
    @JvmStatic
    fun toMap(location: Location): Map<String, Any?> = hashMapOf(
        "latitude" to location.latitude,
        "longitude" to location.longitude,
        "timestamp" to location.time,
        "altitude" to location.altitude,
        "accuracy" to location.accuracy.toDouble(),
        "heading" to location.bearing.toDouble(),
        "speed" to location.speed.toDouble(),
        "is_mocked" to location.isMock,
    )
}
