/*
 * Stand-in for CameraX's ImageCapture under its obfuscated name: [m] is the target rotation, [D]
 * sets it and tells whether it changed, [v] is the crop aspect ratio.
 */
package G;

import android.util.Rational;

public class X_2 {
    public Rational v;
    /** The bytes of the frame that the (stand-in) camera delivers on capture. */
    public byte[] frame = new byte[0];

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

    /** Takes a picture and saves it to the options' file on [executor], then tells [callback]. */
    public void M(g_2 options, java.util.concurrent.Executor executor, h_2 callback) {
        executor.execute(() -> {
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(options.a)) {
                out.write(frame);
            } catch (java.io.IOException e) {
                callback.b(new Y_2("Failed to write image", e));
                return;
            }
            callback.a(options.a);
        });
    }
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
