package animation

/** A float property an encoder reads and sets. */
interface FloatTarget
