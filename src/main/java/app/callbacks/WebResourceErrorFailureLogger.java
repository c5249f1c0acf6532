package app.callbacks;

import app.camera.AppLogger;

/**
 * @brief Logs failed results under a tag chosen by index
 * @details Each index maps to one tag; a failure's throwable is reported together with the context
 * 			through CameraLogger or AppLogger
 */
public final class WebResourceErrorFailureLogger implements kotlin.jvm.functions.Function1 {

	public final Object context;
	public final int index;

	/**
	 * @brief Creates the logger for the given context and tag index
	 */
	public WebResourceErrorFailureLogger(Object context, int index) {
		this.context = context;
		this.index = index;
	}

	/**
	 * Only index 0 reports through CameraLogger, and indices 1, 2 and all others go to AppLogger.
	 * The default covers every index outside 0 to 2, negative ones included.
	 */
	@Override
	public Object invoke(Object outcome) {
		switch (index) {
			case 0:
				Object result = ((Wf.n_2) outcome).a;
				// A held value that is null or not a Wf.n_2.a_2 is not logged.
				if (result instanceof Wf.n_2.a_2) {
					Throwable throwable = Wf.n_2.a(result);
					CameraLogger.error("WebResourceError", context, throwable);
				}
				return kotlin.Unit.INSTANCE;
			case 1:
				Object result2 = ((Wf.n_2) outcome).a;
				if (result2 instanceof Wf.n_2.a_2) {
					Throwable throwable2 = Wf.n_2.a(result2);
					AppLogger.error("PendingRecording", context, throwable2);
				}
				return kotlin.Unit.INSTANCE;
			case 2:
				Object result3 = ((Wf.n_2) outcome).a;
				if (result3 instanceof Wf.n_2.a_2) {
					Throwable throwable3 = Wf.n_2.a(result3);
					AppLogger.error("ProcessCameraProvider", context, throwable3);
				}
				return kotlin.Unit.INSTANCE;
			default:
				Object result4 = ((Wf.n_2) outcome).a;
				if (result4 instanceof Wf.n_2.a_2) {
					Throwable throwable4 = Wf.n_2.a(result4);
					AppLogger.error("CameraSelector", context, throwable4);
				}
				return kotlin.Unit.INSTANCE;
		}
	}
}
