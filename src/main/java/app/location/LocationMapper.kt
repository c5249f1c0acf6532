package app.location

/** The geolocator's location map, under this package's name. */
typealias LocationMapper = geolocation.LocationMapper
