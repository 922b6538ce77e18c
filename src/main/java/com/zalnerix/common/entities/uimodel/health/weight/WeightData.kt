/*
 * Holds weighing figures and turns them into what the health screens show. WeightDataPro keeps the
 * segment scale's raw fields and exposes them under readable names. WeightDataDetailsType orders
 * the history tabs. ActivityLevel and diaryComsumedCalies estimate a day's calories. The segment
 * label helpers convert and format a segment's mass with the centre's regional settings.
 */
package com.zalnerix.common.entities.uimodel.health.weight

import android.content.Context
import androidx.annotation.StringRes
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import extensions.formatDecimalNumber
import extensions.getPrecision
import extensions.toPounds
import kotlin.math.roundToInt

/** One weighing's figures; masses in kilograms, the rest in their own units. */
data class WeightData(
    val weight: Float,
    val bodyFat: Float,
    val muscleMass: Float,
    val imc: Float,
    val visceralFat: Float,
    val basalMetabolism: Float,
    val boneMass: Float,
    val percentageWater: Float,
)

/**
 * A weighing from a scale that measures by segment: "Top" is an arm, "Bottom" a leg, "Body" the
 * trunk; masses in kilograms.
 */
data class WeightDataPro(
    val weight: Float,
    val date: String?,
    val fat: Float,
    val muscle: Float,
    val imc: Float,
    val pal: Float,
    val metabolic: Float,
    val body: Float,
    val fatLeftBottom: Float,
    val fatRightBottom: Float,
    val fatLeftTop: Float,
    val fatRightTop: Float,
    val muscleLeftBottom: Float,
    val muscleRightBottom: Float,
    val muscleLeftTop: Float,
    val muscleRightTop: Float,
    val muscleBodyWeight: Float,
    val sourceType: Int,
    val measureType: Int,
    val height: Int,
    val fatBody: Float,
    val fatBodyWeight: Float,
    val boneMass: Float = 0f,
) {
    /**
     * The names below are aliases of the raw fields; note that body holds the water percentage and
     * pal the visceral fat.
     */
    val bodyFatPercentage get() = fatBody
    val muscleMass get() = muscle
    val basalMetabolism get() = metabolic
    val percentageWater get() = body
    val visceralFat get() = pal
    val muscleKgTrunk get() = muscleBodyWeight
    val bodyFatKgTrunk get() = fatBodyWeight
    /**
     * Arms read the Top fields and legs the Bottom fields, left and right as named.
     */
    val muscleKgLeftArm get() = muscleLeftTop
    val bodyFatKgLeftArm get() = fatLeftTop
    val muscleKgRightArm get() = muscleRightTop
    val bodyFatKgRightArm get() = fatRightTop
    val muscleKgLeftLeg get() = muscleLeftBottom
    val bodyFatKgLeftLeg get() = fatLeftBottom
    val muscleKgRightLeg get() = muscleRightBottom
    val bodyFatKgRightLeg get() = fatRightBottom
}

/** The measurements a weighing gives, in the order of the weighing history's tabs. */
enum class WeightDataDetailsType(@StringRes val resourceText: Int) {
    /**
     * Declaration order is tab order, so inserting a constant moves every later tab.
     */
    WEIGHT(R.string.txt_weight),
    BODY_FAT(R.string.txt_body_fat),
    MUSCLE_MASS(R.string.txt_muscle_mass),
    IMC(R.string.txt_imc_label),
    VISCERAL_FAT(R.string.txt_visceral_fat),
    BASAL_METABOLISM(R.string.txt_basal_metabolism),
    DIARY_CALORIES(R.string.txt_daily_calories),
    BONE_MASS(R.string.txt_bone_mass),
    PORCENTAGE_WATER(R.string.txt_water),
}

/** One measurement of a weighing as shown: [value] already formatted, in [unit]. */
data class WeightDataDetails(
    val type: WeightDataDetailsType,
    val value: String,
    val unit: String = "",
    @StringRes val description: Int,
)

/**
 * The same type under a second name; segment scales' details need no fields of their own.
 */
typealias WeightDataProDetails = WeightDataDetails

/** How active the member is; [factor] times the basal metabolism gives the calories of a day. */
enum class ActivityLevel(val factor: Float) {
    /**
     * Each factor scales basal metabolism: 1500 kcal at MODERATE gives 1500 × 1.55 = 2325 kcal.
     */
    SEDENTARY(1.2f), LIGHT(1.375f), MODERATE(1.55f), ACTIVE(1.725f), VERY_ACTIVE(1.9f);

    /**
     * getType indexes by ordinal, so 0 is SEDENTARY and 4 is VERY_ACTIVE; any other number,
     * negatives included, falls back to SEDENTARY.
     */
    companion object {
        /** An unknown level counts as sedentary. */
        fun getType(level: Int): ActivityLevel = values().getOrElse(level) { SEDENTARY }
    }
}

/** Whole kilocalories the member spends in a day at [activityLevel]. */
fun diaryComsumedCalies(activityLevel: ActivityLevel, basalMetabolism: Float): Int =
    (basalMetabolism * activityLevel.factor).roundToInt()

/**
 * The unit choice reads centimetersText. Any value other than "cm" converts kilograms to pounds,
 * while the label printed beside the number is kilogramsText. The result then passes through
 * getPrecision(1) and formatDecimalNumber before filling the string's two placeholders.
 */
private fun Float.segmentLabel(context: Context, @StringRes label: Int, regional: RegionalConfigurationDataSettings): String =
    context.getString(
        label,
        (if (regional.centimetersText != "cm") toPounds().toFloat() else this).getPrecision(1).formatDecimalNumber(),
        regional.kilogramsText
    )

/** This segment's muscle, in the region's weight unit. */
fun Float.getMuscleLabel(context: Context, regional: RegionalConfigurationDataSettings) =
    segmentLabel(context, R.string.txt_segment_muscle, regional)

/** This segment's fat, in the region's weight unit. */
fun Float.getGreaseLabel(context: Context, regional: RegionalConfigurationDataSettings) =
    segmentLabel(context, R.string.txt_segment_fat, regional)
