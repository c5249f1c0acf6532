/*
 * Stand-in for Apache Tika's SafeContentHandler: it collects characters; [Output] writes a run of
 * characters, [a] (obfuscated) writes them to the handler.
 */
package org.apache.tika.sax

open class SafeContentHandler {
    val text = StringBuilder()

    interface Output {
        fun write(ch: CharArray, start: Int, length: Int)
    }

    companion object {
        @JvmStatic
        fun a(handler: SafeContentHandler, ch: CharArray, start: Int, length: Int) {
            handler.text.appendRange(ch, start, start + length)
        }

        /** Writes a run of characters from an [Output] to the handler. */
        @JvmStatic
        fun b(handler: SafeContentHandler, ch: CharArray, start: Int, length: Int) = a(handler, ch, start, length)
    }
}
