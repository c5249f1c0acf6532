/*
 * Compose's MutableState under its obfuscated name.
 */
package L0

typealias n0_2<T> = runtime.MutableState<T>
