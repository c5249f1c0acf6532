/*
 * Stand-in for a Firebase task holder under its obfuscated name; [a_2.b] is the source completed
 * when the task is done.
 */
package q9

import com.google.android.gms.tasks.TaskCompletionSource

class M_2 {
    class a_2(@JvmField val b: TaskCompletionSource<Any?>)
}
