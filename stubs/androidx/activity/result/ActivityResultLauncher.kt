/*
 * Stand-in for androidx.activity's ActivityResultLauncher: launches its contract with an input.
 */
package androidx.activity.result

abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)
}
