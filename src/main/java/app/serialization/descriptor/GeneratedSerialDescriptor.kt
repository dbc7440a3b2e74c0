/*
 * Immutable SerialDescriptor that copies a SerialDescriptorBuilder's per-element lists into fixed
 * arrays and a name-to-index map when constructed, so every element query afterwards is a plain
 * array or map lookup. Equality checks the serial name, type parameters, element count and each
 * element's serial name and kind, and the hash code is computed from the type parameters on first
 * use and then reused.
 */
package app.serialization.descriptor

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind as c_2

class GeneratedSerialDescriptor(
    override val serialName: String,
    private val generatedKind: c_2,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: SerialDescriptorBuilder
) : SerialDescriptor, e9.j {

    override val annotations = builder.annotations
    override val elementNameSet = builder.elementNames.toHashSet()
    private val elementNames: Array<String> = builder.elementNames.toTypedArray<String>()
    private val elementDescriptors: Array<SerialDescriptor> = e9.M.c(builder.elementDescriptors)
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray<List<Annotation>>()
    private val elementOptional: BooleanArray = builder.elementOptional.toBooleanArray()
    /**
     * Maps each element name to its position for getElementIndex; associate keeps the last index
     * if a name repeats, though addElement refuses repeats.
     */
    private val elementIndices = elementNames.withIndex().associate { it.value to it.index }
    private val typeParameterDescriptors: Array<SerialDescriptor> = e9.M.c(typeParameters)
    private val hashCodeValue: Int by lazy { hashCodeImpl(typeParameterDescriptors) }

    override val isNullable: Boolean get() = false

    override val isInline: Boolean
        get() = false

    // -3 marks a name that is not an element of this descriptor.
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3

    /**
     * Names, descriptors, annotations and optional flags sit in parallel arrays, so one index
     * reads the same element in each; an index outside them throws ArrayIndexOutOfBoundsException.
     */
    override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override val kind: c_2 get() = generatedKind

    override fun hashCode(): Int = hashCodeValue

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        // Only each element's serial name and kind are compared, not element names, annotations or
        // optional flags, so descriptors that differ only in element names count as equal.
        for (i in 0 until elementsCount) {
            if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName ||
                getElementDescriptor(i).kind != other.getElementDescriptor(i).kind
            ) return false
        }
        return true
    }

    /**
     * Example: serial name Point with elements x and y whose descriptors are named kotlin.Int
     * prints Point(x: kotlin.Int, y: kotlin.Int).
     */
    override fun toString(): String = (0 until elementsCount)
        .joinToString(", ", "$serialName(", ")") { i -> getElementName(i) + ": " + getElementDescriptor(i).serialName }
}
