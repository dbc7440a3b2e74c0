package com.alrilio.allvideodownloaderxenstudio.UTM.crosspromo.api.retrofit.model

/** One promoted app: its name, the kind of ad, the image to show and the link a tap opens. */
data class CrossPromoItem(
    val title: String? = null,
    val adType: String? = null,
    val adFile: String? = null,
    val link: String? = null,
)

/** The ads of one placement; the icon list feeds the recommended-apps row. */
data class CrossPromoAds(val icon: List<CrossPromoItem>? = null)

/** One placement of the cross-promo answer (for example "Settingpanel") with its ads. */
data class CrossPromoPlacement(val placement: String? = null, val ads: CrossPromoAds? = null)
