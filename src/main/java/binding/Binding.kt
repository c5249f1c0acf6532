package binding

/** A binding object a holder keeps as it is. */
open class Binding
