/*
 * Stand-in for androidx.lifecycle's LiveData and MutableLiveData: a value that tells its observers
 * each change, and the current value when they start observing.
 */
package androidx.lifecycle

open class LiveData<T> {
    private val observers = ArrayList<Observer<in T>>()
    private var set = false

    open var value: T? = null
        protected set(v) {
            field = v
            set = true
            @Suppress("UNCHECKED_CAST")
            ArrayList(observers).forEach { it.onChanged(v as T) }
        }

    /** Observes with no lifecycle: the observer stays until removed. */
    fun observeForever(observer: Observer<in T>) {
        observers.add(observer)
        @Suppress("UNCHECKED_CAST")
        if (set) observer.onChanged(value as T)
    }

    fun removeObserver(observer: Observer<in T>) {
        observers.remove(observer)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        observers.add(observer)
        @Suppress("UNCHECKED_CAST")
        if (set) observer.onChanged(value as T)
    }
}

class MutableLiveData<T>() : LiveData<T>() {
    constructor(initial: T) : this() {
        value = initial
    }

    override var value: T?
        get() = super.value
        public set(v) {
            super.value = v
        }
}
