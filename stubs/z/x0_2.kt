/*
 * Stand-in for CameraX's Camera2 focus-metering control under its obfuscated name; [b] is its
 * camera executor.
 */
package z

import java.util.concurrent.Executor

open class x0_2(@JvmField val b: Executor)
