package options

/** The options of a decode. */
typealias OptionsRef = com.bumptech.glide.load.Options
