package transcode

import options.OptionsRef
import resources.ResourceRef

/** Turns one decoded resource into another. */
interface Transcoder {
    fun transcode(resource: ResourceRef?, options: OptionsRef?): ResourceRef?
}
