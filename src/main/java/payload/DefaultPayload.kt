package payload

/** The payload used when a component needs no data of its own. */
class DefaultPayload
