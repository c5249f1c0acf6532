/*
 * Kotlin coroutines' StateFlow under an obfuscated name.
 */
package zg

typealias a0_2<T> = kotlinx.coroutines.flow.StateFlow<T>
