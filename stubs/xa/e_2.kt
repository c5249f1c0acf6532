/*
 * Stand-in for the payment SDK's lookup of an entry by id (obfuscated name): c answers the entry
 * with the id, given billing details and an id generator; the places client answers a place's
 * details.
 */
package xa

fun interface e_2 {
    fun c(id: String, billing: Pc.v0_2?, generator: Any?): Any?
}
