package com.zalnerix.common.entities.uimodel.login

/**
 * A country's telephone prefix, as offered by the country code picker (for example "+34").
 */
data class CountryPhoneCode(val codeDial: String)
