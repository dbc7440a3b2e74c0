package cues

import androidx.media3.common.text.Cue

/** Builds one subtitle cue; [text] is set last, after the layout that [builder] holds. */
class SubtitleCueBuilder(val builder: Cue.Builder) {
    var text: CharSequence? = null

    fun build(): Cue = (text?.let { builder.setText(it) } ?: builder).build()
}
