package app.callbacks;

import app.camera.AppLogger;

/**
 * @brief Logs failed results under a tag chosen by index
 * @details Each index maps to one tag; a failure's throwable is reported together with the context
 * 			through CameraLogger or AppLogger
 */
public final class PrivateKeyFailureLogger implements kotlin.jvm.functions.Function1 {

	public final Object context;
	public final int index;

	/**
	 * @brief Creates the logger for the given context and tag index
	 */
	public PrivateKeyFailureLogger(Object context, int index) {
		this.index = index;
		this.context = context;
	}

	/**
	 * Indices 0 and 1 report through CameraLogger. Index 2 and every other value, negative ones
	 * included, report through AppLogger.
	 */
	@Override
	public Object invoke(Object outcome) {
		switch (index) {
			case 0:
				Object result = ((Wf.n_2) outcome).a;
				// An outcome that is not a Wf.n_2 makes the cast throw before this check. A held
				// value that is null or not a Wf.n_2.a_2 logs nothing.
				if (result instanceof Wf.n_2.a_2) {
					Throwable throwable = Wf.n_2.a(result);
					CameraLogger.error("PrivateKey", context, throwable);
				}
				return kotlin.Unit.INSTANCE;
			case 1:
				Object result2 = ((Wf.n_2) outcome).a;
				if (result2 instanceof Wf.n_2.a_2) {
					Throwable throwable2 = Wf.n_2.a(result2);
					CameraLogger.error("CustomViewCallback", context, throwable2);
				}
				return kotlin.Unit.INSTANCE;
			case 2:
				Object result3 = ((Wf.n_2) outcome).a;
				if (result3 instanceof Wf.n_2.a_2) {
					Throwable throwable3 = Wf.n_2.a(result3);
					AppLogger.error("Analyzer", context, throwable3);
				}
				return kotlin.Unit.INSTANCE;
			default:
				Object result4 = ((Wf.n_2) outcome).a;
				if (result4 instanceof Wf.n_2.a_2) {
					Throwable throwable4 = Wf.n_2.a(result4);
					AppLogger.error("CameraCharacteristics", context, throwable4);
				}
				return kotlin.Unit.INSTANCE;
		}
	}
}
