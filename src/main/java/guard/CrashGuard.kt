/*
 * Makes safety.CrashGuard usable as guard.CrashGuard under the same name.
 */
package guard

typealias CrashGuard = safety.CrashGuard
