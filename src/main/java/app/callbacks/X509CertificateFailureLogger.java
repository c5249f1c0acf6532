package app.callbacks;

import app.camera.AppLogger;

/**
 * @brief Logs failed results under a tag chosen by index
 * @details Each index maps to one tag; a failure's throwable is reported together with the context
 * 			through CameraLogger or AppLogger
 */
public final class X509CertificateFailureLogger implements kotlin.jvm.functions.Function1 {

	public final Object context;
	public final int index;

	/**
	 * @brief Creates the logger for the given context and tag index
	 */
	public X509CertificateFailureLogger(Object context, int index) {
		this.context = context;
		this.index=index;
	}

	/**
	 * The index is fixed at construction. Indices 0 and 1 go to CameraLogger, and 2 and every
	 * value outside 0 to 2 go to AppLogger.
	 */
	@Override
	public Object invoke(Object outcome) {
		switch (index) {
			case 0:
				Object result = ((Wf.n_2) outcome).a;
				// Only a Wf.n_2.a_2 is logged, since null fails the instanceof test. kotlin.Unit.INSTANCE is
				// returned whether or not anything was logged.
				if (result instanceof Wf.n_2.a_2) {
					Throwable throwable = Wf.n_2.a(result);
					CameraLogger.error("X509Certificate", context, throwable);
				}
				return kotlin.Unit.INSTANCE;
			case 1:
				Object result2 = ((Wf.n_2) outcome).a;
				if (result2 instanceof Wf.n_2.a_2) {
					Throwable throwable2 = Wf.n_2.a(result2);
					CameraLogger.error("View", context, throwable2);
				}
				return kotlin.Unit.INSTANCE;
			case 2:
				Object result3 = ((Wf.n_2) outcome).a;
				if (result3 instanceof Wf.n_2.a_2) {
					Throwable throwable3 = Wf.n_2.a(result3);
					AppLogger.error("CameraStateStateError", context, throwable3);
				}
				return kotlin.Unit.INSTANCE;
			default:
				Object result4 = ((Wf.n_2) outcome).a;
				if (result4 instanceof Wf.n_2.a_2) {
					Throwable throwable4 = Wf.n_2.a(result4);
					AppLogger.error("VideoRecordEventFinalize", context, throwable4);
				}
				return kotlin.Unit.INSTANCE;
		}
	}
}
