package app.location

import android.location.Location

/** Told each location update. */
fun interface LocationUpdateListener {
    fun onLocation(location: Location)
}
