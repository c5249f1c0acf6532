/*
 * The geolocator plug-in's ErrorCodes under their obfuscated name.
 */
package l5

typealias b_2 = app.location.LocationErrorCode
