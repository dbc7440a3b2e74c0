package T2

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

// Points a video extractor (j) or retriever (l) at a source.
interface C_2 {
    fun j(extractor: MediaExtractor, source: Any)
    fun l(retriever: MediaMetadataRetriever, source: Any)
}
