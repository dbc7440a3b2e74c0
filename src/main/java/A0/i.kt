package A0

// The holder a MixedDelegate of an unlisted kind gets; kind tells which.
class i(@JvmField val kind: Int)
