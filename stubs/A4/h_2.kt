/*
 * Stand-in for AndroidX Navigation's NavArgumentBuilder (obfuscated name): a is the argument
 * builder whose a is the argument's type.
 */
package A4

class h_2 {
    class Builder {
        @JvmField
        var a: Y_2<Any?>? = null
    }

    @JvmField
    val a = Builder()
}
