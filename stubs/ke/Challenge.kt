/*
 * Stand-ins for the 3DS2 SDK's challenge results under obfuscated names: u_2 an action, t_2 the
 * result of a code, an action and a request.
 */
package ke

open class u_2

data class t_2(val code: Any?, val action: u_2, val request: Any?)
