package tracking

import errors.ReportingService

/** A flow's event tracking: its session id source and the reporting service. */
class Tracking(val sessionId: Function0<*>, val service: ReportingService) {
    companion object {
        fun create(sessionId: Function0<*>, service: ReportingService): Tracking = Tracking(sessionId, service)
    }
}
