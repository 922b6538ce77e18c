package com.zalnerix.common.entities.uimodel.commons

/**
 * What a result screen shows. Every field has a default, so callers start from an empty one and
 * set only the fields their [type] uses.
 */
data class ResultData(
    var title: String? = null,
    var subtitle: String? = null,
    var type: TypeResultScreen? = null,
    var level: LevelResultScreen? = null,
    var text1: String? = null,
    var textButton1: String? = null,
    var textButton2: String? = null,
    /** Runs when button 1 is tapped; null leaves button 1 without an action. */
    var listener1: (() -> Unit)? = null
)
