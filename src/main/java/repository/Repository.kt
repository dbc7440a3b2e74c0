package repository

// A data source a ContentViewModel reads and writes.
interface Repository
