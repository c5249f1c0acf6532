package app.collections

/** List helpers. */
object ListOps {
    /** A copy of [list] with [item] added at the end. */
    @JvmStatic
    fun updated(item: Any?, list: List<*>): List<*> = list + item
}
