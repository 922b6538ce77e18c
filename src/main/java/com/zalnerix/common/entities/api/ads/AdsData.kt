/*
 * Describes an ad as it moves between screens: AdsData and AdsPhoto are Serializable, so a whole
 * ad can travel in an intent extra or bundle, and AdsType turns the server's numeric type into an
 * action.
 */
package com.zalnerix.common.entities.api.ads

import java.io.Serializable

/**
 * An ad to show: its picture and the text of its call-to-action button, when it has one, and what
 * that button leads to: by [type] (an [AdsType] id), the app [section] or the web page at [url]. A
 * [blocking] ad keeps the member from the app until they act on it.
 */
data class AdsData(
    val photo: AdsPhoto? = null,
    val ctaText: String? = null,
    val id: String = "",
    val type: Int? = null,
    val section: Int? = null,
    val url: String? = null,
    val blocking: Boolean = false
) : Serializable

/**
 * Only the picture's address, which may be null even when the photo itself is present.
 */
data class AdsPhoto(val url: String? = null) : Serializable

/** What an ad's call to action does, by the id the server gives it. */
enum class AdsType(val id: Int) { SECTION(1), WEB(2) }
