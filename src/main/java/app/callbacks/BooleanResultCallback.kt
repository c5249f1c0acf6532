package app.callbacks

import android.webkit.ValueCallback

/** Android Callback implementation that only has one boolean parameter, onReceiveValue(Boolean). */
class BooleanResultCallback(val callback: ResultCallback) : ValueCallback<Any?> {
  override fun onReceiveValue(value: Any?) {
    // A non-Boolean value throws ClassCastException; null passes through as success.
    callback(Result.success(value as Boolean?))
  }
}
