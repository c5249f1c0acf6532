package semantics

/** The receiver of a semantics block. */
typealias PropertyReceiver = D1.D_2
