/*
 * Kotlin's Unit under the name the files use: VoidResult.INSTANCE is Unit.
 */
package core

class VoidResult private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Unit = Unit
    }
}
