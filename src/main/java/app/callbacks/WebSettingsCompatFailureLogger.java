package app.callbacks;

import app.camera.AppLogger;

/**
 * @brief Logs failed results under a tag chosen by index
 * @details Each index maps to one tag; a failure's throwable is reported together with the context
 * 			through CameraLogger or AppLogger
 */
public final class WebSettingsCompatFailureLogger implements kotlin.jvm.functions.Function1 {

	public final Object context;
	public final int index;

	/**
	 * @brief Creates the logger for the given context and tag index
	 */
	public WebSettingsCompatFailureLogger(Object context, int index) {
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
		// Only index 0 goes to CameraLogger. The default branch takes every index outside 0 to 2,
		// negative ones included, under the CameraPermissionsError tag.
		switch (index) {
			case 0:
				Object result = ((Wf.n_2) outcome).a;
				// If the outcome is not a Wf.n_2, the cast above throws ClassCastException before
				// anything is logged. A null held value fails instanceof, so it is not logged.
				if (result instanceof Wf.n_2.a_2) {
					Throwable throwable = Wf.n_2.a(result);
					CameraLogger.error("WebSettingsCompat", context, throwable);
				}
				return kotlin.Unit.INSTANCE;
			case 1:
				Object result2 = ((Wf.n_2) outcome).a;
				if (result2 instanceof Wf.n_2.a_2) {
					Throwable throwable2 = Wf.n_2.a(result2);
					AppLogger.error("Recording", context, throwable2);
				}
				return kotlin.Unit.INSTANCE;
			case 2:
				Object result3 = ((Wf.n_2) outcome).a;
				if (result3 instanceof Wf.n_2.a_2) {
					Throwable throwable3 = Wf.n_2.a(result3);
					AppLogger.error("CameraControl", context, throwable3);
				}
				return kotlin.Unit.INSTANCE;
			default:
				Object result4 = ((Wf.n_2) outcome).a;
				if (result4 instanceof Wf.n_2.a_2) {
					Throwable throwable4 = Wf.n_2.a(result4);
					AppLogger.error("CameraPermissionsError", context, throwable4);
				}
				return kotlin.Unit.INSTANCE;
		}
	}
}
