/*
 * Stand-in for Flutter's PlatformViewFactory and PlatformView: builds the native view for an id.
 */
package io.flutter.plugin.platform

import android.content.Context
import android.view.View
import io.flutter.plugin.common.MessageCodec

interface PlatformView {
    fun getView(): View?

    fun dispose()
}

abstract class PlatformViewFactory(val createArgsCodec: MessageCodec<Any?>?) {
    abstract fun create(context: Context?, viewId: Int, args: Any?): PlatformView
}
