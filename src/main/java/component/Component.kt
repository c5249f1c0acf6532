package component

/** A built component of the app's dependency graph. */
interface Component
