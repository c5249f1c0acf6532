/*
 * Stand-in for CameraX's ImageCapture under its obfuscated name: [m] is the target rotation, [D]
 * sets it and tells whether it changed, [v] is the crop aspect ratio, [M] takes a picture.
 */
package G;

import android.util.Rational;

public abstract class X_2 {
    public Rational v;

    /** OnImageSavedCallback: [a] gets the saved output, [b] the error. */
    public interface h_2 {
        void a(Object output);

        void b(Y_2 error);
    }

    /** OutputFileOptions: the file [a] to save to. */
    public static final class g_2 {
        public final java.io.File a;

        public g_2(java.io.File file) {
            a = file;
        }
    }

    /** Takes a picture and saves it to the options' file, then tells [callback] on [executor]. */
    public abstract void M(g_2 options, java.util.concurrent.Executor executor, h_2 callback);

    private int rotation;

    public int m() {
        return rotation;
    }

    public boolean D(int rotation) {
        if (this.rotation == rotation) return false;
        this.rotation = rotation;
        return true;
    }
}
