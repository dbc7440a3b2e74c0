package app.channels

// A channel result that holds no element: a failed try; ClosedValue is the closed case.
open class ResultBase {
    override fun toString(): String = "Failed"
}
