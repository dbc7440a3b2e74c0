package app.provider

/** The app's name for Glide's supplier of a system service. */
typealias ServiceProvider<T> = com.bumptech.glide.util.GlideSuppliers.GlideSupplier<T>
