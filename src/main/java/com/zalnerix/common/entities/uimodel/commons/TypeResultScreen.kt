package com.zalnerix.common.entities.uimodel.commons

/**
 * Which content a result screen shows under its header.
 */
enum class TypeResultScreen {
    /** A message with two buttons: an action (button 1) and a way out (button 2). */
    DOUBLE_BUTTON_TEXT
}
