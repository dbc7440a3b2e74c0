package T2

/** The centre-crop transformation of loaded images. */
typealias h_2 = com.bumptech.glide.load.resource.bitmap.CenterCrop
