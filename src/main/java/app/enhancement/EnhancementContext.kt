package app.enhancement

import app.lookup.ApplicabilityType

/** Where the annotations being enhanced apply. */
interface EnhancementContext {
    val applicability: ApplicabilityType
}
