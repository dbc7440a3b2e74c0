package L6

// A screen that starts its pending work once permissions are granted.
interface x_2 {
    fun d()
}
