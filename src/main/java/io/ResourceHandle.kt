package io

import java.io.IOException

/** A resource that must be closed after use. */
fun interface ResourceHandle {
    @Throws(IOException::class)
    fun close()
}
