package G2

// Volley's parsed response.
typealias i = com.android.volley.Response<*>
