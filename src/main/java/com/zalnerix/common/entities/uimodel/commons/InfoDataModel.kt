package com.zalnerix.common.entities.uimodel.commons

/**
 * The texts of an information dialog: why the app asks for something, and the button that
 * dismisses the explanation.
 */
data class InfoDataModel(
    val title: String,
    val subtitle: String,
    val description: String,
    val buttonText: String
)
