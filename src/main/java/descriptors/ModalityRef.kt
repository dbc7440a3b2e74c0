package descriptors

/** A member's modality. */
interface ModalityRef
