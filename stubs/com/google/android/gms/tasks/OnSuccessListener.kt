/* Stand-in for Google Play services Tasks' OnSuccessListener: told a Task's result when it succeeds. */
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}
