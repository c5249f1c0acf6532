package quirks

import java.util.concurrent.ConcurrentHashMap

/** The quirks that apply to this device, by quirk class. */
object DeviceQuirkRegistry {
    @JvmField val quirks = ConcurrentHashMap<Class<*>, Any>()
}
