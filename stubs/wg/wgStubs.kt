/*
 * Stand-in for kotlinx-coroutines' Dispatchers object under its obfuscated name.
 */
package wg

import kotlinx.coroutines.Dispatchers

object V_2 {
    @JvmField
    val a: Dispatchers = Dispatchers
}
