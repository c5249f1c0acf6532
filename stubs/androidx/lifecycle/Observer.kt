/* Stand-in for androidx.lifecycle's Observer: told each value of a LiveData. */
package androidx.lifecycle

fun interface Observer<T> {
    fun onChanged(value: T)
}
