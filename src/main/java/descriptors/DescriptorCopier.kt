/*
 * Each with* method returns a DescriptorCopier, so calls chain until build returns the copied
 * FunctionRef. Those taking an argument replace that part of the copy; those without arguments
 * carry no value, so what they change rests with the implementation.
 */
package descriptors

import annotations.AnnotationsRef
import names.NameRef
import receivers.ReceiverParameter
import types.TypeRef

/** Builds a copy of a function declaration: each with* call sets one part, build gives the copy. */
interface DescriptorCopier {
    fun withOwner(owner: OwnerDescriptor): DescriptorCopier
    fun withModality(modality: ModalityRef): DescriptorCopier
    fun withVisibility(visibility: VisibilityRef): DescriptorCopier
    fun withKind(kind: MemberKind): DescriptorCopier
    fun withName(name: NameRef): DescriptorCopier
    /**
     * Typed List<*>, so lists of any element type are accepted.
     */
    fun withValueParameters(parameters: List<*>): DescriptorCopier
    fun withTypeParameters(parameters: List<*>): DescriptorCopier
    fun withExtension(extension: ReceiverParameter): DescriptorCopier
    fun withType(type: TypeRef): DescriptorCopier
    fun withAdditionalAnnotations(additionalAnnotations: AnnotationsRef): DescriptorCopier
    fun withPreservedSource(): DescriptorCopier
    fun withNullability(): DescriptorCopier
    fun withStability(): DescriptorCopier
    fun withOptions(): DescriptorCopier
    fun withRequiredFlags(): DescriptorCopier
    fun withUserDataKey(): DescriptorCopier
    /**
     * Ends the chain and produces the copy from the parts set so far.
     */
    fun build(): FunctionRef
}
