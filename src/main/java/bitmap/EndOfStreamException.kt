package bitmap

import java.io.IOException

/** The header ended before a read could finish. */
class EndOfStreamException : IOException("Unexpectedly reached end of a file")
