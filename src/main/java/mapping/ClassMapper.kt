package mapping

import descriptors.ClassRef

/** Maps a class to its counterpart (null when it has none). */
fun interface ClassMapper {
    fun mapClass(classRef: ClassRef): ClassRef?
}
