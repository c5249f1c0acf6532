/* Stand-in for Play Integrity's IntegrityTokenResponse: the answer to a token request. */
package com.google.android.play.core.integrity

abstract class IntegrityTokenResponse {
    /** The integrity token; null or empty when none was issued. */
    abstract fun token(): String?
}
