package registry

/** One registration in [Registry]. */
class Registration(private val owner: Registry) {
    fun registry(): Registry = owner
}

/** Holds registrations until they are unregistered. */
class Registry {
    @JvmField
    val registrations = LinkedHashSet<Registration>()

    fun unregister(registration: Registration) {
        registrations.remove(registration)
    }
}
