package androidx.fragment.app

import androidx.annotation.StringRes
import com.proyecto.fit.tgcustom.R

@Suppress("ClassName")
object b1_2 {
    /** The label of a date-range duration type (see n1_2.t); unknown types read as the widest. */
    @StringRes
    fun d(durationType: Int): Int = when (durationType) {
        1 -> R.string.txt_date_range_last_week
        2 -> R.string.txt_date_range_last_month
        3 -> R.string.txt_date_range_last_three_months
        else -> R.string.txt_date_range_last_year
    }
}
