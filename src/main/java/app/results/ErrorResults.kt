package app.results

/** Fails a camera pigeon_newInstance callback with the error the Dart side answered. */
typealias ErrorResults = app.reporting.WebResourceRequestFactory
