package quirks

/** The quirks that apply to this device, by quirk class: the one registry of [quirk.QuirkRegistry]. */
typealias DeviceQuirkRegistry = quirk.QuirkRegistry
