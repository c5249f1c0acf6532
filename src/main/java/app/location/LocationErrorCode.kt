package app.location

/** The errors of the location plug-in: the code Dart reads (its [toString]) and the text Dart shows. */
enum class LocationErrorCode(private val code: String, private val text: String) {
    permissionDenied("PERMISSION_DENIED", "User denied permissions to access the device's location."),
    locationServicesDisabled("LOCATION_SERVICES_DISABLED", "The location service on the device is disabled."),
    errorWhileAcquiringPosition("ERROR_WHILE_ACQUIRING_POSITION", "An unexpected error occurred while trying to acquire the device's position.");

    override fun toString(): String = code

    fun description(): String = text

    /** The description, under the name the geolocator's error callback reads it by. */
    fun a(): String = text
}
