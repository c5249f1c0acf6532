/* Stand-in for Apache Tika's ExternalEmbedder stream helper under its obfuscated name: a copies a stream to another. */
package org.apache.tika.embedder

import java.io.InputStream
import java.io.OutputStream

object ExternalEmbedder {
    @JvmStatic
    fun a(input: InputStream, output: OutputStream) {
        input.copyTo(output)
        output.flush()
    }
}
