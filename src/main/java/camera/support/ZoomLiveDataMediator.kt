package camera.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** A live value that follows a source, passing each of its values through mapper. */
class ZoomLiveDataMediator<T>(initial: Any?, private val mapper: t.a_2) : LiveData<T>() {
    init {
        @Suppress("UNCHECKED_CAST")
        value = initial as T?
    }

    fun attachSource(source: LiveData<T>) {
        @Suppress("UNCHECKED_CAST")
        source.observeForever(Observer { value = mapper.apply_2(it) as T })
    }
}
