package app.enhancement

/** The qualifiers read for one type position; NONE when nothing was read. */
open class Qualifiers {
    companion object {
        @JvmField
        val NONE = Qualifiers()
    }
}
