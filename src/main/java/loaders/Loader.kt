package loaders

import com.bumptech.glide.load.model.ModelLoader

// Glide's ModelLoader, of any model and data types.
typealias Loader = ModelLoader<*, *>
