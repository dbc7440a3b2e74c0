package D1

object a_2 {
    // Joins three strings.
    @JvmStatic
    fun k(first: String, second: String, third: String): String = first + second + third
}
