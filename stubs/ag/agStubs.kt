/*
 * Stand-in for kotlin.coroutines.CoroutineContext under its obfuscated name.
 */
package ag

typealias f_2 = kotlin.coroutines.CoroutineContext
