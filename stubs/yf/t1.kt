/*
 * Stand-in for the CameraX plug-in's pigeon ResolutionStrategy fallback rule under its obfuscated name.
 */
package yf

enum class t1 { NONE, CLOSEST_HIGHER_THEN_LOWER, CLOSEST_HIGHER, CLOSEST_LOWER_THEN_HIGHER, CLOSEST_LOWER, UNKNOWN }
