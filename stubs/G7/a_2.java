/*
 * Stand-in for the Maps SDK's GoogleMap under its obfuscated name; [e_2] is its marker-click
 * listener.
 */
package G7;

public class a_2 {
    /** The map's projection. */
    public D.x_2 projection;

    public D.x_2 c() {
        return projection;
    }

    /** A function from a value to a result. */
    public interface d_2<A, B> {
        B apply_2(A value);
    }

    public interface e_2 {
        boolean C(I7.o_2 marker);
    }
}
