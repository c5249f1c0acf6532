/*
 * Stand-in for the payment SDK's sheet result callback under its obfuscated name.
 */
package mb;

public interface j_2 {
    void h(i result);
}
