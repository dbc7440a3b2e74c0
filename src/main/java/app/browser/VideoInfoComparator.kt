package app.browser

import com.alrilio.allvideodownloaderxenstudio.models.GeneralVideoInfo

/** Orders found qualities highest first by the number in videoResolution ("720", "1080p"); audio ("-2") and unknown last. */
class VideoInfoComparator : Comparator<GeneralVideoInfo> {
    override fun compare(a: GeneralVideoInfo, b: GeneralVideoInfo): Int =
        height(b).compareTo(height(a))

    private fun height(info: GeneralVideoInfo): Int =
        info.videoResolution?.trimEnd('p')?.toIntOrNull() ?: Int.MIN_VALUE
}
