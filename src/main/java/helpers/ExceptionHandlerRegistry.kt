package helpers

import coroutines.ExceptionHandler

/** The handlers told about uncaught coroutine exceptions. */
object ExceptionHandlerRegistry {
    @JvmField val handlers: MutableList<ExceptionHandler> = java.util.concurrent.CopyOnWriteArrayList()
}
