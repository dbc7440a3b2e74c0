package accessibility

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat

/** The platform-facing provider for a NodeProviderHost. */
class NodeProviderWrapper(val host: NodeProviderHost) : AccessibilityNodeProviderCompat()
