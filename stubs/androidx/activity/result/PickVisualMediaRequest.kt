/*
 * Stand-in for AndroidX Activity's PickVisualMediaRequest: media type, item limit and default tab.
 */
package androidx.activity.result

class PickVisualMediaRequest {
    var mediaType: Any? = null
    var maxItems: Int = Int.MAX_VALUE
    var defaultTab: Any? = null
}
