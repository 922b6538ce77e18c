package com.zalnerix.common.entities.api.ads

import java.io.Serializable

/**
 * An ad to show: its picture and the text of its call-to-action button, when it has one.
 */
data class AdsData(
    val photo: AdsPhoto? = null,
    val ctaText: String? = null
) : Serializable

data class AdsPhoto(val url: String? = null) : Serializable
