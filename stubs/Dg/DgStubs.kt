/*
 * Stand-in for kotlinx-coroutines' Dispatchers.IO getter under its obfuscated name.
 */
package Dg

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

object b_2 {
    @JvmField
    val c: CoroutineContext = Dispatchers.IO
}
