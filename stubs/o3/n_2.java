/*
 * Stand-in for Media3's ListenerSet under its obfuscated name: [a_2] is an event that is sent to
 * each listener (listeners.ListenerSet.Event).
 */
package o3;

public final class n_2 {
    public interface a_2 extends listeners.ListenerSet.Event<Object> {
    }
}
