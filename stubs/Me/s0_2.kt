/*
 * Stand-in for a payment SDK state holder (obfuscated name): g is its dismissed flag.
 */
package Me

open class s0_2 {
    @JvmField
    var g = false
}
