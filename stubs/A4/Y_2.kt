/*
 * Stand-in for AndroidX Navigation's NavType (obfuscated name): j is the string type.
 */
package A4

class Y_2<T>(@JvmField val name: String) {
    companion object {
        @JvmField
        val j: Y_2<String?> = Y_2("string")
    }
}
