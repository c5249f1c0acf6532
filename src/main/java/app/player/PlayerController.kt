package app.player

/** The player as Dart drives it: [updateValue] seeks to a position given in seconds. */
class PlayerController {
    var positionMs = 0L
        private set

    fun updateValue(seconds: Double) {
        positionMs = (seconds * 1000).toLong()
    }
}
