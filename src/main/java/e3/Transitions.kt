package e3

/** The transition Glide hands a target with its resource. */
typealias c_2<R> = com.bumptech.glide.request.transition.Transition<R>
