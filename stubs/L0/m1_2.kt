/*
 * Compose's State under its obfuscated name.
 */
package L0

typealias m1_2<T> = runtime.State<T>
