package errors

/** Receives deserialization errors. */
interface Reporter {
    companion object {
        val DEFAULT: Reporter = object : Reporter {}
    }
}
