/*
 * Kotlin's Result under the name the files use.
 */
package core

typealias Result<T> = kotlin.Result<T>
