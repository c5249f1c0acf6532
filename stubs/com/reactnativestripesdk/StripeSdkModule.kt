/*
 * Stand-in for the payment SDK's React Native module: it keeps the sheet results handed to it.
 */
package com.reactnativestripesdk

open class StripeSdkModule {
    @JvmField val results = ArrayList<Any?>()
}
