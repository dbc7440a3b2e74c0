package descriptors

/** A member's modality. */
enum class ModalityRef { FINAL, SEALED, OPEN, ABSTRACT }
