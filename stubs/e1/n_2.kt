/*
 * Stand-in for Compose's ColorFilter (obfuscated name): the tint, blend mode and platform filter.
 */
package e1

data class n_2(val color: Long, val mode: Int, val filter: android.graphics.ColorFilter)
