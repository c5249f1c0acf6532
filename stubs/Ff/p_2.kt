/*
 * Stand-in for the image_picker plug-in's pigeon messages under their obfuscated name: [g_2] is the
 * image selection options (max width [a], max height [b], quality [c]).
 */
package Ff

class p_2 {
    open class g_2(@JvmField val a: Double?, @JvmField val b: Double?, @JvmField val c: Double)
}
