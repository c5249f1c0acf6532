/*
 * Stand-in for the payment SDK's UI-state holder under its obfuscated name: keeps the logger and
 * the work context it is built with.
 */
package Yd

import kotlin.coroutines.CoroutineContext

class a_2(@JvmField val a: Qa.c_2, @JvmField val b: CoroutineContext)
