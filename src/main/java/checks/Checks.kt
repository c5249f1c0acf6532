package checks

object Checks {
    /** Throws IllegalArgumentException unless [expression] holds. */
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }
}
