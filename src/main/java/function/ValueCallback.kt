package function

/** Called with a count. */
fun interface ValueCallback {
    fun onValue(count: Int)
}
