/* Stand-in for the Facebook SDK's settings under their obfuscated name: b gives the application id. */
package com.facebook

object e_2 {
    @JvmField
    var applicationId: String? = null

    @JvmStatic
    fun b(): String? = applicationId
}
