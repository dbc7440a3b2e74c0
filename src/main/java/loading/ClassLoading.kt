package loading

object ClassLoading {
    // The class by binary name, uninitialized, or null when the loader can't find it.
    @JvmStatic
    fun tryLoadClass(loader: ClassLoader, name: String): Class<*>? =
        try {
            Class.forName(name, false, loader)
        } catch (e: ClassNotFoundException) {
            null
        }
}
