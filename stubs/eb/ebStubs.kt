/*
 * Stand-in for the payment SDK's analytics event reporter under its obfuscated name: keeps the
 * executor, request factory and work context.
 */
package eb

import kotlin.coroutines.CoroutineContext

class c_2(@JvmField val a: Ya.c_2, @JvmField val b: Ya.d_2, @JvmField val c: CoroutineContext)
