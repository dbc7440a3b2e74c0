package app.loader

import com.bumptech.glide.load.model.ModelLoader

/** Builds a Glide model loader for models [M] giving data [D]. */
interface LoaderFactory<M : Any, D : Any> {
    fun createLoader(args: LoaderArgs): ModelLoader<M, D>
}
