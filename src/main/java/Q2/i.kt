package Q2

// A URL model that images are loaded from.
class i
