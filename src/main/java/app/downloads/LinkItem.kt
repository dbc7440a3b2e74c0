/*
 * ListItem subtype wrapping one Tabs value; equality compares that value.
 */
package app.downloads

import com.alrilio.allvideodownloaderxenstudio.models.Tabs

data class LinkItem(val linkData: Tabs) : ListItem()
