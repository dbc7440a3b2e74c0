package common

/** Provider factory whose product depends on [kind]; it holds the three parts it builds from. */
class MultiHandler(val first: Any?, val second: Any?, val third: Any?, val kind: Int)
