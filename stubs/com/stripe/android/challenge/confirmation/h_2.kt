/*
 * Stand-in for the payment SDK's coroutine block (obfuscated name) that hands a challenge result to
 * the view model.
 */
package com.stripe.android.challenge.confirmation

import Ca.j_2
import Ca.m_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class h_2(
    private val viewModel: j_2,
    private val result: m_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.a(result)
}
