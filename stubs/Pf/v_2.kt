/*
 * Stand-in for the CameraX plug-in's AspectRatioStrategy pigeon_newInstance reply holder under its
 * obfuscated name; [b] is the callback that gets the outcome.
 */
package Pf

class v_2(@JvmField val b: Function1<Any?, Any?>)
