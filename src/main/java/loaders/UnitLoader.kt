package loaders

import android.net.Uri
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.UnitModelLoader

// Glide's loader that hands a Uri on as the data itself.
object UnitLoader {
    @JvmStatic
    val instance: ModelLoader<Uri, Uri> get() = UnitModelLoader.getInstance()
}
