package trackselection

/** The track selector's settings that a track's eligibility is judged by. */
class SelectorParameters
