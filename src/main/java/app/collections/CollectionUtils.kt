package app.collections

object CollectionUtils {
    /** True when [value] is one of [values]; a null value is in none. */
    @JvmStatic
    fun contains(values: Collection<Int>, value: Int?): Boolean = value != null && values.contains(value)
}
