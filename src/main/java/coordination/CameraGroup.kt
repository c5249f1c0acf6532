package coordination

/** Cameras opened together, for concurrent capture. */
interface CameraGroup
