/*
 * Describes how a Java class's members are looked up by name; the name sets come as functions that
 * compute them when called, and ScopeComputation kind 2 joins functionNames with variableNames.
 */
package app.lazyjava

import app.descriptors.ClassDescriptor
import app.structure.JavaFieldModel
import names.SimpleName
import reflection.JavaClassRef

/** The members of a Java class, found lazily by name. */
interface ClassMemberScope {
    val ownerDescriptor: ClassDescriptor
    val jClass: JavaClassRef
    val nestedClassNames: () -> Set<SimpleName>
    val generatedNestedClassNames: () -> Set<SimpleName>
    val enumEntryIndex: () -> Map<SimpleName, JavaFieldModel>

    fun findMembers(name: SimpleName): List<Any?>

    fun findOtherMembers(name: SimpleName): List<Any?>

    fun functionNames(): Set<SimpleName>

    fun variableNames(): Set<SimpleName>
}
