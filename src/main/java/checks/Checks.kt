package checks

/** The app's checks, under this package's name. */
typealias Checks = app.util2.AppUtils
