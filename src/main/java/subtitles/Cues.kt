package subtitles

/** The subtitle cues shown at one time. */
class Cues(val cues: List<Any?>)
