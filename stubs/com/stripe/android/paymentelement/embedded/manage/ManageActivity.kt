/*
 * Stand-in for the payment SDK's embedded ManageActivity: u(activity, changed) reports whether the
 * saved methods changed before the activity finishes.
 */
package com.stripe.android.paymentelement.embedded.manage

open class ManageActivity : android.app.Activity() {
    @JvmField
    var reported: Boolean? = null

    companion object {
        @JvmStatic
        fun u(activity: ManageActivity, changed: Boolean) {
            activity.reported = changed
        }
    }
}
