package selection

import playback.TrackGroup
import playback.TrackOverride

/** Track selection parameters: the forced tracks per group and the track types turned off. */
class Parameters(builder: ParametersBuilder) {
    val overrides: Map<TrackGroup, TrackOverride> = HashMap(builder.overrides)
    val disabledTrackTypes: Set<Int> = HashSet(builder.disabledTrackTypes)
}
