/* Stand-in for Google Play services Tasks' OnFailureListener: told a Task's exception when it fails. */
package com.google.android.gms.tasks

fun interface OnFailureListener {
    fun onFailure(exception: Exception)
}
