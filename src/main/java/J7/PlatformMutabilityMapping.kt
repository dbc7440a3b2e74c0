/*
 * Bundles three j8.b_2 values into an immutable record with value-based equality and copy.
 */
package J7

data class PlatformMutabilityMapping(
    val javaClass: j8.b_2,
    val kotlinReadOnly: j8.b_2,
    val kotlinMutable: j8.b_2
)
