/*
 * Stand-in for Media3's Player.Listener under its obfuscated name: [Q] is told the playback
 * parameters, [D] the current media item and [n] the infos of the selected tracks.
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
