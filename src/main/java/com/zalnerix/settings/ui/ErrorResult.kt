/*
 * Builds a two-text error result with the generic error message and a continue button, and shows
 * it as a ResultScreenFragment dialog over the calling fragment.
 */
package com.zalnerix.settings.ui

import androidx.fragment.app.Fragment
import app.dialog.ResultScreenFragment
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen

/**
 * Tells the member that a request to the members server failed.
 */
fun Fragment.showErrorResult() {
    val error = ResultData(
        title = getString(R.string.txt_ops),
        subtitle = getString(R.string.txt_something_didnt_go_well),
        type = TypeResultScreen.DOUBLE_TEXT,
        level = LevelResultScreen.ERROR,
        text1 = getString(R.string.txt_generic_error_message),
        textButton1 = getString(R.string.btn_continue)
    )
    // The dialog goes into childFragmentManager, so it is tied to this fragment's lifecycle;
    // ERROR_RESULT_TAG is its tag there.
    ResultScreenFragment().apply { resultData = error }.show(childFragmentManager, ERROR_RESULT_TAG)
}

const val ERROR_RESULT_TAG = "ERROR_RESULT"
