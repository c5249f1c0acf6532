package geolocation

import android.location.Location

/** Told each location update. */
interface PositionCallback {
    fun onPositionChanged(location: Location)
}
