package webvtt

import android.text.Layout
import androidx.media3.common.text.Cue
import java.util.regex.Pattern

/** Reads the settings line and the text of WebVTT cues. */
object CueTextParser {
    /** A cue's timing line: start, end and the settings after them. */
    val cueHeaderPattern: Pattern = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$")

    /** Applies each "name:value" setting of [settings] to [builder]; unknown ones are skipped. */
    fun parseSettings(settings: String, builder: CueInfoBuilder) {
        for (setting in settings.trim().split(Regex("\\s+"))) {
            val name = setting.substringBefore(':', "")
            val value = setting.substringAfter(':', "").substringBefore(',')
            when (name) {
                "line" -> if (value.endsWith("%")) {
                    builder.line = percent(value) ?: continue
                    builder.lineType = Cue.LINE_TYPE_FRACTION
                } else {
                    builder.line = value.toFloatOrNull() ?: continue
                    builder.lineType = Cue.LINE_TYPE_NUMBER
                }
                "align" -> builder.textAlignment = when (value) {
                    "start", "left" -> Layout.Alignment.ALIGN_NORMAL
                    "end", "right" -> Layout.Alignment.ALIGN_OPPOSITE
                    "center", "middle" -> Layout.Alignment.ALIGN_CENTER
                    else -> continue
                }
                "position" -> builder.position = percent(value) ?: continue
                "size" -> builder.size = percent(value) ?: continue
                "vertical" -> builder.verticalType = when (value) {
                    "rl" -> Cue.VERTICAL_TYPE_RL
                    "lr" -> Cue.VERTICAL_TYPE_LR
                    else -> continue
                }
            }
        }
    }

    /** The cue's text without its markup tags, with the character references resolved. */
    fun parseText(id: String?, markup: String, styles: List<Any?>): CharSequence =
        markup.replace(Regex("<[^>]*>"), "")
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("&nbsp;", " ")
            .replace("&amp;", "&")

    private fun percent(value: String): Float? =
        value.removeSuffix("%").toFloatOrNull()?.div(100f)
}
