package app.structure

import app.annotations.AnnotationEntry

/** A Java field, with the annotations written on it. */
interface JavaFieldModel {
    val annotations: List<AnnotationEntry>
}
