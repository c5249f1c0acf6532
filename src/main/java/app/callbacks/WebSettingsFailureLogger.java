package app.callbacks;

import app.camera.AppLogger;

/**
 * @brief Logs failed results under a tag chosen by index
 * @details Each index maps to one tag; a failure's throwable is reported together with the context
 * 			through CameraLogger or AppLogger
 */
public final class WebSettingsFailureLogger implements kotlin.jvm.functions.Function1 {

	public final Object context;
	public final int index;

	/**
	 * @brief Creates the logger for the given context and tag index
	 */
	public WebSettingsFailureLogger(Object context, int index) {
		this.context = context;
		this.index = index;
	}

	/**
	 * @brief Logs the throwable of a failed result
	 * @details If the result holds a failure, its throwable is logged with the tag for this index
	 * 			and the context; the unit value is returned in every case
	 */
	@Override
	public Object invoke(Object outcome) {
		// Only index 0 goes to CameraLogger. Every index other than 0 and 1, negative ones
		// included, falls to the CaptureRequestOptions default through AppLogger.
		switch (index) {
			case 0:
				Object result = ((Wf.n_2) outcome).a;
				// If the outcome is not a Wf.n_2, the cast above throws ClassCastException. A null
				// held value fails instanceof, so nothing is logged for it.
				if (result instanceof Wf.n_2.a_2) {
					Throwable throwable = Wf.n_2.a(result);
					CameraLogger.error("WebSettings", context, throwable);
				}
				return kotlin.Unit.INSTANCE;
			case 1:
				Object result2 = ((Wf.n_2) outcome).a;
				if (result2 instanceof Wf.n_2.a_2) {
					Throwable throwable2 = Wf.n_2.a(result2);
					AppLogger.error("ZoomState", context, throwable2);
				}
				return kotlin.Unit.INSTANCE;
			default:
				Object result3 = ((Wf.n_2) outcome).a;
				if (result3 instanceof Wf.n_2.a_2) {
					Throwable throwable3 = Wf.n_2.a(result3);
					AppLogger.error("CaptureRequestOptions", context, throwable3);
				}
				return kotlin.Unit.INSTANCE;
		}
	}
}
