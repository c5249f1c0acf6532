package resources

/** A resource held by a runnable until it runs. */
interface Resource
