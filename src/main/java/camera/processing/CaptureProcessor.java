package camera.processing;

/** Processes captures; its callback is told when a capture starts. */
public final class CaptureProcessor {
    public interface Callback {
        void onStarted();
    }

    private final Callback callback;

    public CaptureProcessor(Callback callback) {
        this.callback = callback;
    }

    public Callback captureCallback() {
        return callback;
    }
}
