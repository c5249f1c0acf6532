/*
 * Stand-in for a firebase_auth pigeon result under its obfuscated name; the same as [S_2].
 */
package zf

typealias Z_2 = S_2
