/*
 * Kotlin coroutines' CoroutineScope under an obfuscated name.
 */
package Bg

typealias d_2 = kotlinx.coroutines.CoroutineScope
