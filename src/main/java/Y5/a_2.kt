package Y5

// Decides whether a response with this status code and message counts as success.
interface a_2 {
    fun m(response: P_2, code: Int, message: String?): Boolean
}
