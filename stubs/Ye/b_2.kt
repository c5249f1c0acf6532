/*
 * Stand-in for the video_player plug-in's reply result under its obfuscated name: [a] answers with
 * the value under "result", [b] with the error under "error".
 */
package Ye

class b_2(@JvmField val map: HashMap<String, Any?>, @JvmField val reply: tf.a_2) {
    fun a(value: Any?) {
        map["result"] = value
        reply.g(map)
    }

    fun b(error: Throwable) {
        map["error"] = a_2.a(error)
        reply.g(map)
    }
}
