package app.camera

import androidx.lifecycle.LiveData
import app.camerax.LiveDataProxyApi

/** Live data of the camera. */
class ObservedData {
    /** A LiveData with the type of value it holds. */
    class Wrapper(liveData: LiveData<*>, type: ObservedDataType) : LiveDataProxyApi.LiveDataWrapper(liveData, type)
}
