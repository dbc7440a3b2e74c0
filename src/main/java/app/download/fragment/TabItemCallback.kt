package app.download.fragment

import com.alrilio.allvideodownloaderxenstudio.models.CreatedTabs

/** What a row of the tabs sheet reports: its position and the tab (a tap, or its close button). */
typealias TabItemCallback = (Int, CreatedTabs) -> Unit
