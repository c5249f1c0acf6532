/*
 * Stand-in for CameraX's capture error packet under its obfuscated name: a request key and its
 * error.
 */
package M

class i(@JvmField val a: Any?, @JvmField val b: G.Y_2)
