/*
 * Wraps media3's track-selection builder so text-track settings can be set as properties: each
 * setter stores the value and forwards it to the matching builder call. The three functions clear
 * a type's overrides, re-enable a type, or set the preferred text languages.
 */
package app.tracks

import androidx.media3.common.TrackSelectionParameters

/** Builds track selection parameters from the current ones (media3's builder, named setters). */
class TrackParametersBuilder(parameters: TrackSelectionParameters) : TrackSelectionParameters.Builder(parameters) {
    var ignoredSelectionFlags = 0
        set(value) { field = value; setIgnoredTextSelectionFlags(value) }
    var selectUndetermined = false
        set(value) { field = value; setSelectUndeterminedTextLanguage(value) }

    fun clearTrackType(trackType: Int) { clearOverridesOfType(trackType) }
    fun enableTrackType(trackType: Int) { setTrackTypeDisabled(trackType, false) }
    fun setPreferredLanguages(languages: Array<String>) { setPreferredTextLanguages(*languages) }
}
