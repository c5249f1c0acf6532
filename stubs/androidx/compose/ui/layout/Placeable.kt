/*
 * Stand-in for Compose UI's Placeable: a measured child that its layout's placement scope puts at
 * a position; d is placeRelative with its defaults.
 */
package androidx.compose.ui.layout

open class Placeable {
    var x = 0
        private set
    var y = 0
        private set
    var placed = false
        private set

    internal fun placeAt(x: Int, y: Int) {
        this.x = x
        this.y = y
        placed = true
    }

    open class PlacementScope {
        fun placeRelative(placeable: Placeable, x: Int, y: Int) = placeable.placeAt(x, y)

        companion object {
            @JvmStatic
            fun d(scope: PlacementScope, placeable: Placeable, x: Int, y: Int) = scope.placeRelative(placeable, x, y)
        }
    }
}
