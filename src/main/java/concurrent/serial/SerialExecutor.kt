package concurrent.serial

/** The serial executor under this package's name. */
typealias SerialExecutor = camera.executor.SerialExecutor
