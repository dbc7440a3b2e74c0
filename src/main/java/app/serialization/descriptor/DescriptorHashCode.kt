package app.serialization.descriptor

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The hash of a descriptor from its serial name, its type parameters and its elements' names and
 * kinds, so that equal descriptors (see GeneratedSerialDescriptor.equals) hash alike.
 */
internal fun SerialDescriptor.hashCodeImpl(typeParams: Array<SerialDescriptor>): Int {
    var result = 31 * serialName.hashCode() + typeParams.contentHashCode()
    var names = 1
    var kinds = 1
    for (i in 0 until elementsCount) {
        val element = getElementDescriptor(i)
        names = 31 * names + element.serialName.hashCode()
        kinds = 31 * kinds + element.kind.hashCode()
    }
    result = 31 * result + names
    return 31 * result + kinds
}
