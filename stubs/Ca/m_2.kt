/*
 * Stand-in for the payment SDK's challenge page message (obfuscated name): its type and payload.
 */
package Ca

data class m_2(val type: String, val payload: String?)
