package app.checks

/** The app's checks, under the name the camera code uses. */
typealias Preconditions = app.util2.AppUtils
