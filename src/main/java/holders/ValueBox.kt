/*
 * A mutable box whose content any holder can read or replace.
 */
package holders

class ValueBox(var content: Any?)
