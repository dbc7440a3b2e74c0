package header

import kotlinclass.ArrayArgumentVisitor

/** Collects one string-array argument of the metadata header; [mode] 0 is the data array, 1 the strings. */
class StringArrayCollector(val owner: Any, val mode: Int) : ArrayArgumentVisitor
