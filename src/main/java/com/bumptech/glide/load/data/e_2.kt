package com.bumptech.glide.load.data

/** Glide's data fetcher. */
typealias e_2 = DataFetcher<*>
