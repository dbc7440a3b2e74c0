package tracks

import playback.TrackGroup

/** One track the user can pick: its group ([info]), its index in the group and its label. */
class TrackOption(val info: Info, val index: Int, val label: String) {
    class Info(val group: TrackGroup)
}
