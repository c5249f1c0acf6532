/*
 * Stand-in for Compose's rememberComposableLambda (obfuscated name): b wraps a body with its key.
 */
package T0

object b_2 {
    @JvmStatic
    fun b(key: Int, block: Any, composer: runtime.Composer): a_2 = a_2(key, block)
}
