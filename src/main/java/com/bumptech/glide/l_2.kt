package com.bumptech.glide

/** A Glide request manager (the app registers one for the application context). */
typealias l_2 = RequestManager
