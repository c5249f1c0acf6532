/*
 * Stand-in for Google Play services' ApiException: the same class as its obfuscated name b_2.
 */
package com.google.android.gms.common.api

typealias ApiException = b_2
