package camera.zoom

/** Builds the default configs of the camera use cases. */
interface ConfigFactory
