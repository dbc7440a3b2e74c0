package typeinfo

// The class a JSON text is read as by RemoteConfigStore.fromJson.
class TypeWrapper<T>(val rawType: Class<T>)
