/*
 * Stand-in for Google Identity's ClearTokenRequest: the token to clear.
 */
package com.google.android.gms.auth.api.identity

class ClearTokenRequest(val token: String, @Suppress("UNUSED_PARAMETER") extras: Any?)
