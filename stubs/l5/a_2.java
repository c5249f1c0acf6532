/*
 * Stand-in for the geolocator plug-in's ErrorCallback under its obfuscated name.
 */
package l5;

public interface a_2 {
    void e(b_2 error);
}
