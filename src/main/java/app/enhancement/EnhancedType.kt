package app.enhancement

/** A type being enhanced from Java annotations; type is null where none was read. */
interface EnhancedType {
    val type: Any?
}
