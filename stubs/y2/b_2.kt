/*
 * Stand-in for androidx.credentials' ClearCredentialProviderConfigurationException under its
 * obfuscated name.
 */
package y2

class b_2 : Exception("clearCredentialStateAsync no provider dependencies found - please ensure the desired provider dependencies are added")
