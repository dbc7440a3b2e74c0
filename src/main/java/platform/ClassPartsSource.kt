package platform

/** Adds platform parts (members, supertypes) to deserialized classes. */
interface ClassPartsSource
