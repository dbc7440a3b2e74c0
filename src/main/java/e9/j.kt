package e9

/** A descriptor that keeps the set of its element names at hand. */
interface j {
    val elementNameSet: Set<String>
}
