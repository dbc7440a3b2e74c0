package pager

/** The accessibility helper of a pager: [viewPager] is the pager it serves. */
class PagerAccessibility(@JvmField val viewPager: Any)
