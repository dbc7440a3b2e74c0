package K2

// Glide's load options.
typealias h_2 = com.bumptech.glide.load.Options
