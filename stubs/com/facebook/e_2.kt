/* Stand-in for the Facebook SDK's settings under their obfuscated name: b gives the application id; context is the app's. */
package com.facebook

import android.content.Context

object e_2 {
    @JvmField
    var applicationId: String? = null

    @JvmField
    var context: Context? = null

    @JvmStatic
    fun b(): String? = applicationId
}
