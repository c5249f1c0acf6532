/*
 * Stand-in for Google Play services' ApiException under its obfuscated name: a failure with a status code.
 */
package com.google.android.gms.common.api

open class b_2(val statusCode: Int, message: String?) : Exception("$statusCode: $message")
