package bridge

/** The host side of the native bridge. */
class BridgeHost
