package Y5

// A server response.
class P_2
