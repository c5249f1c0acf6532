// Stand-in for Firebase Messaging's token store keys (obfuscated name a_2).
package com.google.firebase.messaging

object a_2 {
    /** The store key of the token of [subtype] for [authorizedEntity]. */
    @JvmStatic
    fun a(subtype: String?, authorizedEntity: String?): String = "$subtype|T|$authorizedEntity|*"
}
