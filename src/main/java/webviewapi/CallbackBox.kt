package webviewapi

/** Holds the callback of a pigeon_newInstance call. */
class CallbackBox(@JvmField val callback: Any?)

typealias CallbackSlot = CallbackBox
typealias CallbackRef = CallbackBox
typealias CallbackCell = CallbackBox
