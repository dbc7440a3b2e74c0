package w5

/** The JSON field name of a property (Gson's SerializedName). */
typealias b_2 = com.google.gson.annotations.SerializedName
