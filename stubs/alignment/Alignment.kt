/*
 * Stand-in for Compose UI's BiasAlignment: where a child sits, from -1 (start/top) to 1 (end/bottom).
 */
package alignment

data class Alignment(val horizontalBias: Float, val verticalBias: Float)
