package viewcompat

import content.PlatformContent

// Content received by a view (a drop, a paste), as a ContentBuilder builds it.
class ContentPayload(val content: PlatformContent)
