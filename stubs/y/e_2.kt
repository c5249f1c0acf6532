/*
 * Stand-in for CameraX's feature-combination query support (obfuscated name): b is the context.
 */
package y

class e_2(@JvmField val b: android.content.Context)
