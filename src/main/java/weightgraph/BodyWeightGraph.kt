/*
 * Shows a body figure with muscle and body-fat figures for each body segment by hosting an
 * inflated view layout inside Compose. Each composable passes its inflater object's inflate as the
 * AndroidViewBinding factory. In the update block it sets the filled and stroke drawables, tints
 * the outline and the five selector arrows with one color, and writes a muscle label and a fat
 * label for the trunk, both arms and both legs. The man and woman versions differ only in their
 * inflater and drawables, so a change to one has to be repeated in the other to keep them alike.
 */
package weightgraph

import android.content.res.ColorStateList
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import com.zalnerix.common.entities.uimodel.health.weight.getGreaseLabel
import com.zalnerix.common.entities.uimodel.health.weight.getMuscleLabel

/**
 * The color parameter holds a packed Compose color value in a Long, not a 0xAARRGGBB int. It is
 * turned back into a Color through toULong, so Color.Red.value.toLong() comes back as red, while
 * 0xFFFF0000L would not come out as red.
 */
@Composable
fun ManWeightGraph(
    modifier: Modifier = Modifier,
    color: Long,
    weightDataPro: WeightDataPro,
    regionalConfiguration: RegionalConfigurationDataSettings
) {
    // The factory runs once to inflate the layout. The trailing block runs after inflation and
    // again on recomposition, so every image, tint and label is set again from the current
    // arguments each time.
    AndroidViewBinding(
        factory = ManWeightGraphInflater::inflate,
        modifier = modifier
    ) {
        // The filled and stroke drawables go to separate views, and only the stroke view is
        // tinted, so the filled image keeps its own colors.
        this.personFilled.setImageResource(R.drawable.man_filled)
        personStroke.setImageResource(R.drawable.man_stroke)
        // ColorStateList.valueOf gives one color for every view state, so pressed or disabled
        // states show the same tint.
        personStroke.imageTintList =
            ColorStateList.valueOf(
                Color(color.toULong()).toArgb()
            )
        selectorRightArmArrow.imageTintList = ColorStateList.valueOf(
            Color(color.toULong()).toArgb()
        )
        selectorLeftArmArrow.imageTintList = ColorStateList.valueOf(
            Color(color.toULong()).toArgb()
        )
        selectorLeftLegArrow.imageTintList = ColorStateList.valueOf(
            Color(color.toULong()).toArgb()
        )
        selectorRightLegArrow.imageTintList = ColorStateList.valueOf(
            Color(color.toULong()).toArgb()
        )
        selectorAbdomen.imageTintList =
            ColorStateList.valueOf(
                Color(color.toULong()).toArgb()
            )
        // Trunk values feed the abdomen labels. Each label is built from the context of the view
        // that shows it plus the regional settings, and the label helpers receive both as given.
        muscleAbdomen.text = weightDataPro.muscleKgTrunk.getMuscleLabel(
            this.muscleAbdomen.context, regionalConfiguration
        )
        greaseAbdomen.text = weightDataPro.bodyFatKgTrunk.getGreaseLabel(
            this.greaseAbdomen.context, regionalConfiguration
        )
        // Left and right values go to the matching left and right views, so swapping a pair here
        // would show one side's figures on the other side.
        muscleLeftArm.text =
            weightDataPro.muscleKgLeftArm.getMuscleLabel(this.muscleLeftArm.context, regionalConfiguration)
        greaseLeftArm.text =
            weightDataPro.bodyFatKgLeftArm.getGreaseLabel(this.greaseLeftArm.context, regionalConfiguration)
        muscleRightArm.text =
            weightDataPro.muscleKgRightArm.getMuscleLabel(
                this.muscleRightArm.context,
                regionalConfiguration
            )
        greaseRightArm.text = weightDataPro.bodyFatKgRightArm.getGreaseLabel(
            this.greaseRightArm.context, regionalConfiguration
        )
        muscleLeftLeg.text =
            weightDataPro.muscleKgLeftLeg.getMuscleLabel(this.muscleLeftLeg.context, regionalConfiguration)
        greaseLeftLeg.text = weightDataPro.bodyFatKgLeftLeg.getGreaseLabel(
            this.greaseLeftLeg.context, regionalConfiguration
        )
        muscleRightLeg.text =
            weightDataPro.muscleKgRightLeg.getMuscleLabel(this.muscleRightLeg.context, regionalConfiguration)
        greaseRightLeg.text = weightDataPro.bodyFatKgRightLeg.getGreaseLabel(
            this.greaseRightLeg.context, regionalConfiguration
        )
    }
}

/**
 * Follows the same contract as ManWeightGraph, including the packed-color meaning of color. It
 * inflates through WomanWeightGraphInflater and uses the woman drawables instead.
 */
@Composable
fun WomanWeightGraph(
    modifier: Modifier = Modifier,
    color: Long,
    weightDataPro: WeightDataPro,
    regionalConfiguration: RegionalConfigurationDataSettings
) {
    AndroidViewBinding(
        factory = WomanWeightGraphInflater::inflate,
        modifier = modifier
    ) {
        this.personFilled.setImageResource(R.drawable.woman_filled)
        personStroke.setImageResource(R.drawable.woman_stroke)
        personStroke.imageTintList =
            ColorStateList.valueOf(
                Color(color.toULong()).toArgb()
            )
        selectorRightArmArrow.imageTintList = ColorStateList.valueOf(
            Color(color.toULong()).toArgb()
        )
        selectorLeftArmArrow.imageTintList = ColorStateList.valueOf(
            Color(color.toULong()).toArgb()
        )
        selectorLeftLegArrow.imageTintList = ColorStateList.valueOf(
            Color(color.toULong()).toArgb()
        )
        selectorRightLegArrow.imageTintList = ColorStateList.valueOf(
            Color(color.toULong()).toArgb()
        )
        selectorAbdomen.imageTintList =
            ColorStateList.valueOf(
                Color(color.toULong()).toArgb()
            )
        // Labels follow the same segment mapping as the man version, and both versions must read
        // the same WeightDataPro field for each segment.
        muscleAbdomen.text = weightDataPro.muscleKgTrunk.getMuscleLabel(
            this.muscleAbdomen.context, regionalConfiguration
        )
        greaseAbdomen.text = weightDataPro.bodyFatKgTrunk.getGreaseLabel(
            this.greaseAbdomen.context, regionalConfiguration
        )
        muscleLeftArm.text =
            weightDataPro.muscleKgLeftArm.getMuscleLabel(this.muscleLeftArm.context, regionalConfiguration)
        greaseLeftArm.text =
            weightDataPro.bodyFatKgLeftArm.getGreaseLabel(this.greaseLeftArm.context, regionalConfiguration)
        muscleRightArm.text =
            weightDataPro.muscleKgRightArm.getMuscleLabel(
                this.muscleRightArm.context,
                regionalConfiguration
            )
        greaseRightArm.text = weightDataPro.bodyFatKgRightArm.getGreaseLabel(
            this.greaseRightArm.context, regionalConfiguration
        )
        muscleLeftLeg.text =
            weightDataPro.muscleKgLeftLeg.getMuscleLabel(this.muscleLeftLeg.context, regionalConfiguration)
        greaseLeftLeg.text = weightDataPro.bodyFatKgLeftLeg.getGreaseLabel(
            this.greaseLeftLeg.context, regionalConfiguration
        )
        muscleRightLeg.text =
            weightDataPro.muscleKgRightLeg.getMuscleLabel(this.muscleRightLeg.context, regionalConfiguration)
        greaseRightLeg.text = weightDataPro.bodyFatKgRightLeg.getGreaseLabel(
            this.greaseRightLeg.context, regionalConfiguration
        )
    }
}
