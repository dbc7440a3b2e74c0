package attributes

/** The type attribute translators handed to deserialization. */
class AttributeTranslators(val translators: List<Any?>)
