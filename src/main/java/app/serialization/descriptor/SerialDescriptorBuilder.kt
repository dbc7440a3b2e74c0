/*
 * Mutable collector for a descriptor's elements. Each addElement call first claims the name in the
 * name set, then appends to four parallel lists, so one index always refers to the same element in
 * each. GeneratedSerialDescriptor copies these lists when it is constructed, so every element must
 * be added before that.
 */
package app.serialization.descriptor

import java.util.HashSet
import kotlinx.serialization.descriptors.SerialDescriptor

public class SerialDescriptorBuilder(public val serialName: String) {
    public var annotations: List<Annotation> = emptyList()
    public val elementNameSet: HashSet<String> = hashSetOf()
    public val elementNames: ArrayList<String> = arrayListOf()
    public val elementDescriptors: ArrayList<SerialDescriptor> = arrayListOf()
    public val elementAnnotations: ArrayList<List<Annotation>> = arrayListOf()
    public val elementOptional: ArrayList<Boolean> = arrayListOf()

    public fun addElement(
        elementName: String,
        descriptor: SerialDescriptor,
    ) {
        val annotations: List<Annotation> = emptyList()

        require(elementNameSet.add(elementName)) { "Element with name '$elementName' is already registered in $serialName" }

        elementNames.add(elementName)
        elementDescriptors.add(descriptor)
        elementAnnotations.add(annotations)
        elementOptional.add(false)
    }
}
