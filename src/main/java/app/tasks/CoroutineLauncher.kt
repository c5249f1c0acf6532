package app.tasks

/** Shared helpers of the app's background work. */
object CoroutineLauncher {
    /** The four bytes of [value], most significant first. */
    @JvmStatic
    fun toBytes(value: Int): ByteArray =
        byteArrayOf((value ushr 24).toByte(), (value ushr 16).toByte(), (value ushr 8).toByte(), value.toByte())
}
