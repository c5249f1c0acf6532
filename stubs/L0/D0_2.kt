/*
 * Stand-in for Compose's restart scope (obfuscated name): d holds the lambda that replays the
 * composable with its arguments, called with a composer and changed flags.
 */
package L0

open class D0_2 {
    @JvmField
    var d: Function2<Any?, Any?, Any?>? = null

    fun updateScope(block: (runtime.Composer, Int) -> Unit) {
        d = object : Function2<Any?, Any?, Any?> {
            override fun invoke(c: Any?, flags: Any?): Any? = block(c as runtime.Composer, (flags as Number).toInt())
        }
    }

    /** Replays the stored composable on [composer]. */
    fun replay(composer: runtime.Composer, flags: Int) {
        d?.invoke(composer, flags)
    }
}
