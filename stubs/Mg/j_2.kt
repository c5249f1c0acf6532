/*
 * Stand-in for kotlinx.serialization's JsonElement (obfuscated name): prints as JSON.
 */
package Mg

open class j_2(private val json: String) {
    override fun toString() = json
}
