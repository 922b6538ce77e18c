/*
 * Renders the man and woman body-weight graphs in one Column inside a real AppCompatActivity. It
 * checks three things for both figures: they show the same segment labels built from the fixture's
 * per-limb fat and muscle values, each uses its own outline drawable, and the outline and
 * leg-arrow images take the given colour as tint.
 */
package weightgraph

import android.widget.ImageView
import android.widget.TextView
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import com.zalnerix.healthtest.views
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BodyWeightGraphTest {
    /**
     * The segment values 1 to 10 are all different, so a label placed in the wrong segment fails.
     * The abdomen reads muscleBodyWeight 6 and fatBodyWeight 1, not fat or fatBody.
     */
    private val pro = WeightDataPro(
        weight = 70f, date = null, fat = 21f, muscle = 30f, imc = 24f, pal = 9f, metabolic = 1600f, body = 52f,
        fatLeftBottom = 2f, fatRightBottom = 4f, fatLeftTop = 3f, fatRightTop = 5f, muscleLeftBottom = 7f,
        muscleRightBottom = 9f, muscleLeftTop = 8f, muscleRightTop = 10f, muscleBodyWeight = 6f, sourceType = 7,
        measureType = 2, height = 175, fatBody = 21f, fatBodyWeight = 1f,
    )

    @Test fun manAndWomanShowTheSegmentsTintedInTheGivenColour() {
        val regional = RegionalConfigurationDataSettings()
        // setup() takes the activity through create, start and resume, so the ComposeView composes
        // once it is set as content.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = ComposeView(activity).apply {
            setContent {
                Column {
                    // The colour goes in as Compose's packed value converted to Long, and the test
                    // expects it back as the platform's RED tint.
                    ManWeightGraph(color = Color.Red.value.toLong(), weightDataPro = pro, regionalConfiguration = regional)
                    WomanWeightGraph(color = Color.Red.value.toLong(), weightDataPro = pro, regionalConfiguration = regional)
                }
            }
        }
        activity.setContentView(root)
        // Idling lets composition run and the view-based graphs inflate before their views are
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        val labels = listOf(
            R.id.muscleAbdomen to "Muscle 6 kg", R.id.greaseAbdomen to "Fat 1 kg", R.id.muscleLeftArm to "Muscle 8 kg",
            R.id.greaseLeftArm to "Fat 3 kg", R.id.muscleRightArm to "Muscle 10 kg", R.id.greaseRightArm to "Fat 5 kg",
            R.id.muscleLeftLeg to "Muscle 7 kg", R.id.greaseLeftLeg to "Fat 2 kg", R.id.muscleRightLeg to "Muscle 9 kg",
            R.id.greaseRightLeg to "Fat 4 kg",
        )
        // Each id must appear exactly once per graph, first the man's, then the woman's, with the
        // same text.
        labels.forEach { (id, text) -> assertEquals(listOf(text, text), views(root, id).map { (it as TextView).text.toString() }) }
        val strokes = views(root, R.id.person_stroke).map { it as ImageView }
        assertEquals(listOf(R.drawable.man_stroke, R.drawable.woman_stroke), strokes.map { shadowOf(it.drawable).createdFromResId })
        (strokes + views(root, R.id.selectorLeftLegArrow)).forEach { assertEquals(android.graphics.Color.RED, (it as ImageView).imageTintList!!.defaultColor) }
    }
}
