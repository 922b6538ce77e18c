package databindings

import android.view.View

/** A basic list row; holders reach its views from [root]. */
class ItemBasicBinding(val root: View)

/** A list row holding a chart. */
class ItemChartBinding(val root: View)

/** A list row showing one figure. */
class ItemStatBinding(val root: View)

/** The header row of the self-training list. */
class ContentSelfTrainingHeaderBinding(val root: View)
