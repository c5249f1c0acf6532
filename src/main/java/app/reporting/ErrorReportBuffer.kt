package app.reporting

/** Error reports waiting to be sent, and which response codes put a failed batch back. */
object ErrorReportBuffer {
    @JvmField val excludedCodes: Set<Int> = hashSetOf(401, 403, 404)
    @JvmField val includedCodes: Set<Int> = hashSetOf(408, 429, 500, 502, 503, 504)
    @JvmField var attempts = 0
    private val queue = ArrayList<String>()

    @JvmStatic
    fun queued(): MutableList<String> = queue
}
