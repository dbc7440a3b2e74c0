/*
 * Exposes a module's built-in declarations through one read-only builtIns property.
 */
package modules

import builtins.BuiltIns

interface ModuleNode {
    val builtIns: BuiltIns
}
