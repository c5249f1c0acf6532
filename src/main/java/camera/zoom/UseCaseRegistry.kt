package camera.zoom

/** The camera's use cases by id, with whether each is attached and active. */
class UseCaseRegistry {
    class Entry(@JvmField val config: Any) {
        @JvmField var attached = false
        @JvmField var active = false
    }

    @JvmField
    val attachments = LinkedHashMap<String, Entry>()

    fun isAttached(id: String): Boolean = attachments[id]?.attached == true

    fun activeConfigs(): List<Any> = attachments.values.filter { it.attached && it.active }.map { it.config }

    fun attachedConfigs(): List<Any> = attachments.values.filter { it.attached }.map { it.config }
}
