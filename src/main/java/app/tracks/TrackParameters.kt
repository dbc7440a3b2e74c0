package app.tracks

import androidx.media3.common.TrackSelectionParameters

/** The track selection parameters a [TrackParametersBuilder] holds. */
class TrackParameters(builder: TrackParametersBuilder) : TrackSelectionParameters(builder)
