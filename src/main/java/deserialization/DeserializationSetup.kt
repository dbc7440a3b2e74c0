package deserialization

/** Everything the deserializer of a module's classes works with, gathered in one place. */
class DeserializationSetup(
    val storage: Any?,
    val module: Any?,
    val classDataFinder: Any?,
    val annotationLoader: Any?,
    val packageFragments: Any?,
    val errorReporter: Any?,
    val typeDeserializer: Any?,
    val fictitiousFactories: Iterable<Any?>,
    val missingClasses: Any?,
    val partsSource: Any?,
    val declarationRule: Any?,
    val extensionRegistry: Any?,
    val typeChecker: Any?,
    val samResolver: Any?,
    val typeAttributeTranslators: List<*>,
    val enumEntries: Boolean,
)
