/*
 * Stand-in for Compose's Brush (obfuscated name).
 */
package e1

abstract class q_2
