package app.location

/** The errors of the location plug-in, with the text Dart shows. */
enum class LocationErrorCode(private val text: String) {
    PERMISSION_DENIED("User denied permissions to access the device's location."),
    LOCATION_SERVICES_DISABLED("The location service on the device is disabled."),
    ERROR_WHILE_ACQUIRING_POSITION("An unexpected error occurred while trying to acquire the device's position.");

    fun description(): String = text
}
