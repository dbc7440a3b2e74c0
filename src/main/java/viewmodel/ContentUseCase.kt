package viewmodel

// One step of a ContentViewModel's work (fetching or saving content).
interface ContentUseCase
