package app.callbacks;

import app.camera.AppLogger;

/**
 * @brief Logs failed results under a tag chosen by index
 * @details Each index maps to one tag; a failure's throwable is reported together with the context
 * 			through CameraLogger or AppLogger
 */
public final class WebResourceErrorCompatFailureLogger implements kotlin.jvm.functions.Function1 {

	public final Object context;
	public final int index;

	/**
	 * @brief Creates the logger for the given context and tag index
	 */
	public WebResourceErrorCompatFailureLogger(Object context, int index) {
		this.context = context;
		this.index = index;
	}

	/**
	 * @brief The callback a pigeon_newInstance reply reports its failure to: this logger itself
	 */
	public kotlin.jvm.functions.Function1 getCallback() {
		return this;
	}

	/**
	 * Index 0 alone uses CameraLogger. Any index outside 0 to 2, negative ones included, falls to
	 * the VideoCapture default through AppLogger.
	 */
	@Override
	public Object invoke(Object outcome) {
		switch (index) {
			case 0:
				Object result = ((Wf.n_2) outcome).a;
				// An outcome that is not a Wf.n_2 makes this cast throw. A held value that is null
				// or not a Wf.n_2.a_2 logs nothing.
				if (result instanceof Wf.n_2.a_2) {
					Throwable throwable = Wf.n_2.a(result);
					CameraLogger.error("WebResourceErrorCompat", context, throwable);
				}
				return kotlin.Unit.INSTANCE;
			case 1:
				Object result2 = ((Wf.n_2) outcome).a;
				if (result2 instanceof Wf.n_2.a_2) {
					Throwable throwable2 = Wf.n_2.a(result2);
					AppLogger.error("ResolutionStrategy", context, throwable2);
				}
				return kotlin.Unit.INSTANCE;
			case 2:
				Object result3 = ((Wf.n_2) outcome).a;
				if (result3 instanceof Wf.n_2.a_2) {
					Throwable throwable3 = Wf.n_2.a(result3);
					AppLogger.error("FocusMeteringActionBuilder", context, throwable3);
				}
				return kotlin.Unit.INSTANCE;
			default:
				Object result4 = ((Wf.n_2) outcome).a;
				if (result4 instanceof Wf.n_2.a_2) {
					Throwable throwable4 = Wf.n_2.a(result4);
					AppLogger.error("VideoCapture", context, throwable4);
				}
				return kotlin.Unit.INSTANCE;
		}
	}
}
