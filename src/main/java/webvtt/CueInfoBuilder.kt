package webvtt

import android.text.Layout
import androidx.media3.common.text.Cue
import cues.SubtitleCueBuilder

/** The text and the layout settings of one WebVTT cue, as read from its settings line. */
class CueInfoBuilder {
    var text: CharSequence? = null
    var textAlignment: Layout.Alignment? = null
    var line: Float = Cue.DIMEN_UNSET
    var lineType: Int = Cue.TYPE_UNSET
    var position: Float = Cue.DIMEN_UNSET
    var size: Float = Cue.DIMEN_UNSET
    var verticalType: Int = Cue.TYPE_UNSET

    fun toCueBuilder(): SubtitleCueBuilder {
        val builder = Cue.Builder()
            .setTextAlignment(textAlignment)
            .setLine(line, lineType)
            .setPosition(position)
            .setSize(size)
            .setVerticalType(verticalType)
        return SubtitleCueBuilder(builder).also { it.text = text }
    }
}
