package app.enhancement

/** Qualifiers read from annotations, by type position. */
class IndexedQualifiers(val byIndex: Map<Int, Qualifiers>)
