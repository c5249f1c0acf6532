/*
 * Stand-in for androidx.arch's Function (apply) under its obfuscated name.
 */
package t;

public interface a_2 {
    Object apply_2(Object value);
}
