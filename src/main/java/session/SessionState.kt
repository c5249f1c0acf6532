package session

/** The interop control's update state under another name. */
typealias SessionState = camera2.interop.InteropControl
