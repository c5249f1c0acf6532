package installations

/** The installation could not be registered or its token refreshed. */
class InstallationException(message: String = "Firebase Installations Service is unavailable. Please try again later.") :
    Exception(message)
