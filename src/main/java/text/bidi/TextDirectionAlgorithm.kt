package text.bidi

/** An algorithm that finds the direction of text; the writer's bidi kind checks only whether it has one. */
interface TextDirectionAlgorithm
