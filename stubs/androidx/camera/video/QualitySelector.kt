/*
 * Stand-in for CameraX's QualitySelector: the qualities [qualities] in the order they are preferred, and
 * the fallback strategy [fallback] for when the camera records none of them.
 */
package androidx.camera.video

class QualitySelector(@JvmField val qualities: List<e0.j_2>, @JvmField val fallback: e0.e_2?)
