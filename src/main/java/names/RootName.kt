/*
 * A Koin qualifier whose value is always "_root_", so every instance equals every other.
 */
package names

import org.koin.core.qualifier.Qualifier

class RootName : Qualifier {
    override val value: String get() = "_root_"

    override fun equals(other: Any?): Boolean = this === other || other is RootName

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "_root_"
}
