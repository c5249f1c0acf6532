/*
 * Stand-in for androidx.credentials' ClearCredentialStateRequest under its obfuscated name.
 */
package x2

class a_2
