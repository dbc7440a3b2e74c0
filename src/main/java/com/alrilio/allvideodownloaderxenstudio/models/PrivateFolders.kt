/*
 * Immutable file or folder entry whose descriptive text fields default to empty strings.
 */
package com.alrilio.allvideodownloaderxenstudio.models

data class PrivateFolders(
    val name: String,
    val path: String,
    val filesContain: String = "",
    val size: String = "",
    val duration: String = "",
    val isFolder: Boolean,
)
