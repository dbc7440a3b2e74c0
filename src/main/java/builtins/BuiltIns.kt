package builtins

/** The built-in declarations of a module. */
open class BuiltIns
