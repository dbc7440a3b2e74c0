package D0

// Position callbacks: g while moving, h on a new position, e on a state change.
interface c_2 {
    fun g(minutes: Int, position: Float)

    fun h(position: Int)

    fun e(minutes: Int)
}
