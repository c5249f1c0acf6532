package compress

/** An image compression call from Dart: its arguments and the reply, sent once. */
class CompressTask(@JvmField val call: Call, private val onReply: (Any?) -> Unit) {
    class Call(@JvmField val arguments: Any?)

    private var replied = false

    fun reply(result: Any?) {
        if (replied) return
        replied = true
        onReply(result)
    }
}
