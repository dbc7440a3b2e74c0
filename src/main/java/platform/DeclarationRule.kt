package platform

/** Decides which deserialized declarations a platform keeps. */
interface DeclarationRule
