package subtitle

import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleParser

/** Parses one sample of subtitle data into timed cues. */
interface CueParser {
    fun parseCues(
        bytes: ByteArray,
        offset: Int,
        length: Int,
        outputOptions: SubtitleParser.OutputOptions,
        output: Consumer<CuesWithTiming>,
    )

    fun onReset()
}
