/*
 * Stand-in for Flutter's PlatformViewRegistry: where a plug-in registers the factories of its native views.
 */
package io.flutter.plugin.platform

interface PlatformViewRegistry {
    fun registerViewFactory(viewTypeId: String, factory: PlatformViewFactory): Boolean
}
