/*
 * Gives safety.CrashGuard a name in the crashshield package.
 */
package crashshield

typealias CrashShieldHandler = safety.CrashGuard
