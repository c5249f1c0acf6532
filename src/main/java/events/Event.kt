package events

/** A named event that a [Handler] receives. */
open class Event(val name: String)
