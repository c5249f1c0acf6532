package modules

/** Provides a core service by kind; kind 0 is the log sink, on when the setting says so. */
class CoreModuleFactory(private val module: CoreModule, private val setting: Xe.g_2<*>, private val kind: Int) : Xe.g_2<Any?> {
    override fun get(): Any? = when (kind) {
        0 -> module.logSink(setting.get() as Boolean)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
