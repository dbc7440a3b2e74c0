/*
 * Single-constant enum; DEFAULT is the mode DispatchConfig takes unless given another.
 */
package dispatch

enum class DispatchMode { DEFAULT }
