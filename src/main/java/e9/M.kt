package e9

import kotlinx.serialization.descriptors.SerialDescriptor

/** Array helpers of the serialization descriptors. */
object M {
    private val EMPTY = arrayOf<SerialDescriptor>()

    /** The list as an array; a null or empty list gives one shared empty array. */
    @JvmStatic
    fun c(list: List<SerialDescriptor>?): Array<SerialDescriptor> =
        if (list.isNullOrEmpty()) EMPTY else list.toTypedArray()
}
