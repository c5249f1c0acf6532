/*
 * Stand-in for CameraX's ImageCaptureException under its obfuscated name.
 */
package G

class Y_2(message: String, cause: Throwable?) : Exception(message, cause)
