package app.callbacks;

import app.camera.AppLogger;

/**
 * @brief Logs failed results under a tag chosen by index
 * @details Each index maps to one tag; a failure's throwable is reported together with the context
 * 			through CameraLogger or AppLogger
 */
public final class SslErrorFailureLogger implements kotlin.jvm.functions.Function1 {

	public final Object context;
	public final int index;

	/**
	 * @brief Creates the logger for the given context and tag index
	 */
	public SslErrorFailureLogger(Object context, int index) {
		this.context = context;
		this.index = index;
	}

	/**
	 * Indices 0 and 1 log through CameraLogger, and the rest through AppLogger. The default branch
	 * takes every index outside 0 to 2.
	 */
	@Override
	public Object invoke(Object outcome) {
		switch (index) {
			case 0:
				Object result = ((Wf.n_2) outcome).a;
				// The cast above throws for an outcome that is not a Wf.n_2. A null or non-failure
				// held value returns kotlin.Unit.INSTANCE without logging.
				if (result instanceof Wf.n_2.a_2) {
					Throwable throwable = Wf.n_2.a(result);
					CameraLogger.error("SslError", context, throwable);
				}
				return kotlin.Unit.INSTANCE;
			case 1:
				Object result2 = ((Wf.n_2) outcome).a;
				if (result2 instanceof Wf.n_2.a_2) {
					Throwable throwable2 = Wf.n_2.a(result2);
					CameraLogger.error("WebResourceResponse", context, throwable2);
				}
				return kotlin.Unit.INSTANCE;
			case 2:
				Object result3 = ((Wf.n_2) outcome).a;
				if (result3 instanceof Wf.n_2.a_2) {
					Throwable throwable3 = Wf.n_2.a(result3);
					AppLogger.error("ImageProxy", context, throwable3);
				}
				return kotlin.Unit.INSTANCE;
			default:
				Object result4 = ((Wf.n_2) outcome).a;
				if (result4 instanceof Wf.n_2.a_2) {
					Throwable throwable4 = Wf.n_2.a(result4);
					AppLogger.error("DisplayOrientedMeteringPointFactory", context, throwable4);
				}
				return kotlin.Unit.INSTANCE;
		}
	}
}
