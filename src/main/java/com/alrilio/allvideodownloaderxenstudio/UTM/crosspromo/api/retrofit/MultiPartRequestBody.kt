package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Builds the form parts the cross-promo request sends. */
class MultiPartRequestBody {
    fun create(value: String): RequestBody = value.toRequestBody(MultipartBody.FORM)
}
