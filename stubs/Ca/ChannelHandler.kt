/*
 * The composite-key-hash setter of Compose (see Ca.g_2.e) under the name some files call it by.
 */
package Ca

object ChannelHandler {
    @JvmStatic
    fun setupChannel(hash: Int, composer: runtime.Composer, value: Int, setter: Function2<Any?, Any?, Unit>) =
        g_2.e(hash, composer, value, setter)
}
