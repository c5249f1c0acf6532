/*
 * Stand-in for a javax.inject-style Provider under its obfuscated name.
 */
package Vf;

public interface a_2 {
    Object get();
}
