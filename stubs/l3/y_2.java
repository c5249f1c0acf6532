/*
 * Stand-in for Media3's Player.Listener under its obfuscated name.
 */
package l3;

public interface y_2 {
    default void Q(Object value) {
    }

    default void D(Object value) {
    }
    default void n(Object value) {
    }
}
