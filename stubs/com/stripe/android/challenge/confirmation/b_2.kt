/*
 * Stand-in for the payment SDK's challenge page bridge (obfuscated name), added to the WebView as
 * "Android": the page reads its start parameters and posts each message, handed on as a Ca.m_2.
 */
package com.stripe.android.challenge.confirmation

import Ca.m_2
import android.webkit.JavascriptInterface

open class b_2(private val onResult: (m_2) -> Unit, private val initParams: () -> String?) {
    @JavascriptInterface
    fun getInitParams(): String? = initParams()

    @JavascriptInterface
    fun postMessage(type: String, payload: String?) = onResult(m_2(type, payload))
}
