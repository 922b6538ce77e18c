package com.zalnerix.calendaritem

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.util.Calendar

/**
 * A calendar header that shows one week at a time.
 */
class WeekSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The day the selector is on; it opens on today. The date picker starts from it. */
    @JvmField
    val calendar: Calendar = Calendar.getInstance()
}
