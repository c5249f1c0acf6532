/*
 * Stand-in for the Facebook SDK's FacebookDialogFragment under its obfuscated name; [activity] is
 * the activity it is shown in.
 */
package X5

import android.app.Activity

open class f_2(@JvmField val activity: Activity?)
