/*
 * Stand-in for the payment SDK's sheet result under its obfuscated name: completed with what the
 * sheet collected, canceled, or failed with a message.
 */
package mb

sealed class i {
    class Completed(@JvmField val response: Map<*, *>) : i()

    class Canceled : i()

    class Failed(@JvmField val message: String?) : i()
}
