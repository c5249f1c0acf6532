/*
 * Stand-in for CameraX's Camera2CameraControl under its obfuscated name; [d] is its camera
 * executor.
 */
package F

import java.util.concurrent.Executor

open class b_2(@JvmField val d: Executor)
