/* Stand-in for CameraX video's quirk: devices whose encoder surface must be deactivated before the encoder stops. */
package androidx.camera.video.internal.compat.quirk

class DeactivateEncoderSurfaceBeforeStopEncoderQuirk
