package q5

/** A block posted to a Handler, which the poster can take back with removeCallbacks. */
typealias c_2 = Runnable
