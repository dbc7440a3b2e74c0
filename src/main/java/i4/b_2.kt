package i4

// The holder a kind-6 MixedDelegate starts with.
class b_2
