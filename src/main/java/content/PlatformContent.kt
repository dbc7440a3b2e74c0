package content

import android.view.ContentInfo

// The platform ContentInfo a built payload carries.
class PlatformContent(val info: ContentInfo)
