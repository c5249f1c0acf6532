/*
 * Stand-in for Flutter's PluginRegistry: the listener a plug-in adds to hear the activity's permission results.
 */
package io.flutter.plugin.common

interface PluginRegistry {
    interface RequestPermissionsResultListener {
        /** True when the listener handled the result of [requestCode]. */
        fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean
    }
}
