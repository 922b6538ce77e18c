/*
 * Maps diary components to the diary list's view types; the values run 0 to 8 in declaration
 * order.
 */
package com.zalnerix.common.entities.uimodel.diary

/**
 * The components the member's diary can show, named as the members server names them; [value] is
 * the component's view type in the diary list.
 */
enum class DiaryComponentEnum(val value: Int) {
    HEADER(0), ASSISTANT(1), WEIGHT(2), TRAINING(3), DIET(4), DIARY(5), CHAT(6), SHOP(7), REWARDS(8)
}
