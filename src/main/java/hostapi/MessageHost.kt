package hostapi

import hostmessages.HostMessages
import hostmessages.MapReply

/** Host end of the map-reply API: keeps each payload it is sent and answers with its count. */
class MessageHost {
    @JvmField val received = ArrayList<HostMessages.Payload>()

    fun handle(payload: HostMessages.Payload, reply: MapReply) {
        received.add(payload)
        reply.success(received.size.toLong())
    }
}
