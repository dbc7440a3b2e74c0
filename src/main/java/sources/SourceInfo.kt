package sources

// Where an annotation was found.
interface SourceInfo
