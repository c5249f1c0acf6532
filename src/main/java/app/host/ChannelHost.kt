package app.host

/** The owner of an event channel. */
interface ChannelHost
