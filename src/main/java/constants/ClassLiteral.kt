package constants

/** A class literal in an annotation argument: the class and its array dimensions. */
class ClassLiteral(val classId: Any?, val arrayDimensions: Int)
