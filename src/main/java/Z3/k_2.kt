package Z3

/** An item that a list inserts at a position. */
open class k_2
