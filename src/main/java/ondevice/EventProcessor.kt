package ondevice

/** Processes app events on the device before they are sent. */
class EventProcessor
