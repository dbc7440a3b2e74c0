package app.header

/** The kind of a Kotlin class file, as kotlin.Metadata.kind numbers it. */
enum class HeaderKind(val id: Int) {
    UNKNOWN(0),
    CLASS(1),
    FILE_FACADE(2),
    SYNTHETIC_CLASS(3),
    MULTIFILE_CLASS(4),
    MULTIFILE_CLASS_PART(5);

    companion object {
        @JvmStatic
        fun getById(id: Int): HeaderKind = entries.firstOrNull { it.id == id } ?: UNKNOWN
    }
}
