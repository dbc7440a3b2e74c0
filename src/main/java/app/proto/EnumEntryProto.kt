package app.proto

/** An enum entry as Kotlin metadata records it. */
interface EnumEntryProto
