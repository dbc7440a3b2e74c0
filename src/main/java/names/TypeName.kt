/*
 * A Koin qualifier that takes its value from a class's full name. It is equal only to another
 * TypeName of the same class with the same name, and its hash and string come from that name.
 */
package names

import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName

class TypeName(type: KClass<*>) : Qualifier {
    override val value = type.getFullName()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as TypeName

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
