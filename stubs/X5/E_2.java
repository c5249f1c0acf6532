/*
 * Stand-in for the Facebook SDK's WebDialog under its obfuscated name; [b_2] is its completion
 * listener.
 */
package X5;

public class E_2 {
    public interface b_2 {
        void c(android.os.Bundle values, r5.i error);
    }
}
