// The geolocator plug-in's error callback under another obfuscated name (Hf.b_2): told an error code.
package Hf

typealias b_2 = l5.a_2
