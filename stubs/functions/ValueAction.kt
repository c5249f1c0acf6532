/*
 * Kotlin's one-argument function type under the name the files use.
 */
package functions

interface ValueAction : kotlin.Function1<Any?, Any?>
