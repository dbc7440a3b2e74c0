/*
 * Single-constant enum; DEFAULT is the policy DispatchConfig takes unless given another.
 */
package dispatch

enum class DispatchPolicy { DEFAULT }
