package app.serialization

import app.storage.LockingStorageManager

/** What the metadata deserializer works with. */
interface DeserializationComponents {
    val storageManager: LockingStorageManager
}
