/*
 * Record that pairs a name and link with raw icon bytes.
 */
package com.alrilio.allvideodownloaderxenstudio.models

/**
 * The generated equals and hashCode compare icon by array reference, not by its contents.
 */
data class ShortCutDetails(
    var name: String,
    var link: String,
    var icon: ByteArray
)
