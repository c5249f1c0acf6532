package app.support

/** Provides whether SDK logging is on; it is off unless a caller turns it on. */
class SettingsFactory : Xe.g_2<Boolean> {
    override fun get(): Boolean = false

    object InstanceHolder {
        @JvmField
        val INSTANCE = SettingsFactory()
    }
}
