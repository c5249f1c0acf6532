package inject

/** A provider of an instance: the injection runtime's Provider. */
typealias InstanceProvider<T> = Xe.g_2<T>
