package com.zalnerix.common.entities.uimodel.commons

/**
 * Which content a result screen shows under its header.
 */
enum class TypeResultScreen {
    /** Title and subtitle texts with the default button (button 1). */
    DOUBLE_TEXT,
    /** A text standing out between a title and a subtitle, with the default button (button 1). */
    DOUBLE_TEXT_WITH_STAND_OUT,
    /** Three texts and no button action. */
    TRIPLE_TEXT,
    /** A message with two buttons: an action (button 1) and a way out (button 2). */
    DOUBLE_BUTTON_TEXT,
    /** A message with up to three buttons. */
    TRIPLE_BUTTON_TEXT,
    /** A message and three satisfaction cards. */
    SATISFACTION,
    /** Two texts, an add-to-calendar button (button 2) and the default button (button 1). */
    ADD_BOOKING_CALENDAR
}
