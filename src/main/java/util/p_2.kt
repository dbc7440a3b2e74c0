package util

// The holder a kind-11 MixedDelegate starts with; kind tells which.
class p_2(@JvmField val kind: Int)
