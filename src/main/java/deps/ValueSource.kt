/*
 * Supplies a value each time provide is called; the result may be null.
 */
package deps

interface ValueSource {
    fun provide(): Any?
}
