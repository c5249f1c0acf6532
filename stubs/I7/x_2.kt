/*
 * Stand-in for the Maps SDK's RuntimeRemoteException under its obfuscated name.
 */
package I7

class x_2(cause: android.os.RemoteException) : RuntimeException(cause)
