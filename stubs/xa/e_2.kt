/*
 * Stand-in for the payment SDK's form element factory (obfuscated name): c builds an element of
 * an id, billing details and a generator.
 */
package xa

fun interface e_2 {
    fun c(id: String, billing: Pc.v0_2?, generator: Any?): Any?
}
