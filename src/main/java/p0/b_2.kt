package p0

// A component the media player can hold.
interface b_2
