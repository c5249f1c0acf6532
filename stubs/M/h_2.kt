/*
 * Stand-in for CameraX's capture-node input packet under its obfuscated name: a request and its
 * image.
 */
package M

import androidx.camera.core.ImageProxy

class h_2(@JvmField val a: q_2.a_2?, @JvmField val b: ImageProxy)
