/*
 * Stand-in for the geolocator plug-in's ErrorCodes under their obfuscated name; [a] gives the
 * description that goes with the code.
 */
package l5

enum class b_2(private val description: String) {
    errorWhileAcquiringPosition("An unexpected error occurred while trying to acquire the device's position.");

    fun a(): String = description
}
