/*
 * Stand-in for the payment SDK's Google Pay launcher arguments (obfuscated name): a_3.a reads them
 * from the launching activity's intent.
 */
package td

import android.app.Activity

class a_2 {
    object a_3 {
        @JvmStatic
        fun a(activity: Activity): Any? = activity.intent?.extras?.get("extra_args")
    }
}
