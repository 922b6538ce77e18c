package com.zalnerix.common.entities.uimodel.commons

import app.dialog.ResultScreenFragment

/**
 * What a result screen shows. Every field has a default, so callers start from an empty one and
 * set only the fields their [type] uses. Buttons 1 to 3 run listener1 to listener3; the toolbar
 * back button runs closeAction; a satisfaction card reports to satisfactionListener.
 */
data class ResultData(
    var title: String? = null,
    var subtitle: String? = null,
    var type: TypeResultScreen? = null,
    var level: LevelResultScreen = LevelResultScreen.SUCCESS,
    var cancelable: Boolean = true,
    var text1: String? = null,
    var text2: String? = null,
    var text3: String? = null,
    var textButton1: String? = null,
    var textButton2: String? = null,
    var textButton3: String? = null,
    var satisfaction1: Satisfaction? = null,
    var satisfaction2: Satisfaction? = null,
    var satisfaction3: Satisfaction? = null,
    var listener1: (() -> Unit)? = null,
    var listener2: (() -> Unit)? = null,
    var listener3: (() -> Unit)? = null,
    var closeAction: (() -> Unit)? = null,
    var satisfactionListener: ResultScreenFragment.SatisfactionListener? = null
)
