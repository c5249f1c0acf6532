/* Stand-in for Google Play services Tasks' Continuation: maps a completed Task to the next result. */
package com.google.android.gms.tasks

fun interface Continuation<T, R> {
    fun then(task: Task<T>): R
}
