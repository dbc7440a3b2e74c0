package d3

/** A Glide target the app receives a loaded resource in. */
typealias b_2<T> = com.bumptech.glide.request.target.CustomTarget<T>
