package camera.video

/** Told when a surface output updates. */
interface SurfaceUpdateListener
