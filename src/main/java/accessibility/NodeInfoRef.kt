package accessibility

/** An accessibility node's information. */
typealias NodeInfoRef = androidx.core.view.accessibility.AccessibilityNodeInfoCompat
