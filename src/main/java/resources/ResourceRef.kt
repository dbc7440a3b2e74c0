package resources

/** A decoded resource (Glide's Resource). */
typealias ResourceRef = com.bumptech.glide.load.engine.Resource<*>
