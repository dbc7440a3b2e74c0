package trackselection

import androidx.media3.common.TrackGroup

/** One track of a group as the selector sees it: its format, support and parameters. */
class TrackInfo(
    @JvmField val rendererIndex: Int,
    @JvmField val trackGroup: TrackGroup,
    @JvmField val trackIndex: Int,
    @JvmField val parameters: SelectorParameters,
    @JvmField val formatSupport: Int,
)
