/*
 * Localized text value; all three fields default to empty strings.
 */
package com.alrilio.allvideodownloaderxenstudio.models

import androidx.annotation.Keep

@Keep
 data class DisplayName(
     val __typename: String = "",
     val language: String = "",
     val value: String = ""
)
