package app.datastore

/** Names a preferences DataStore; its file in the app's datastore folder is "<name>.preferences_pb". */
class PreferencesDataStoreDelegate(val name: String)
