package webmessage

import compat.PortWrapper

/** A message a page posted: [data] is its text or its bytes; [ports] came with it. */
class WebMessageData(@JvmField val data: Any?, @JvmField val ports: Array<PortWrapper?>)
