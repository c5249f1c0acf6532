package app.reflect

/** Allocates an instance of a class without calling a constructor. */
abstract class InstanceAllocator {
    abstract fun allocate(type: Class<*>): Any?

    companion object {
        /** Allocates through sun.misc.Unsafe; an interface or abstract class throws InstantiationException. */
        @JvmField
        val DEFAULT: InstanceAllocator = object : InstanceAllocator() {
            override fun allocate(type: Class<*>): Any? {
                val unsafeClass = Class.forName("sun.misc.Unsafe")
                val field = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }
                try {
                    return unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(field.get(null), type)
                } catch (e: java.lang.reflect.InvocationTargetException) {
                    throw (e.cause as? Exception ?: e)
                }
            }
        }
    }
}
