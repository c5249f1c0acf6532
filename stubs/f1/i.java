/*
 * Stand-in for androidx.core's ColorSpace transfer function under its obfuscated name.
 */
package f1;

public interface i {
    double j(double value);
}
