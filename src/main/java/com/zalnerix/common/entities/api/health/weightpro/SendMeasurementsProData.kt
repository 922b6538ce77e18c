/*
 * Holds one scale measurement, including its segment detail, and maps it into the WeightDataPro UI
 * model. The caller supplies the measure and source types, which the measurement itself does not
 * carry.
 */
package com.zalnerix.common.entities.api.health.weightpro

import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro

/**
 * dateScale may be null and passes through unchanged, while detail must always be supplied even
 * though its own fields have defaults.
 */
data class SendMeasurementsProData(
    val bfr: Float,
    val bmi: Float,
    val bmr: Float,
    val dateScale: String?,
    val detail: SendMeasurementsProDetail,
    val height: Float,
    val musleMass: Float,
    val uvi: Float,
    val vwc: Float,
    val weight: Float,
    val boneMass: Float
)

/**
 * Copies each value across under WeightDataPro's names. bfr fills both fat and fatBody, and height
 * is truncated toward zero by toInt, so 172.9 becomes 172.
 */
fun SendMeasurementsProData.toWeightDataPro(
    measureType: Int,
    sourceType: Int
): WeightDataPro = WeightDataPro(
    weight = weight,
    date = dateScale,
    fat = bfr,
    muscle = musleMass,
    imc = bmi,
    pal = uvi,
    metabolic = bmr,
    body = vwc,
    fatLeftBottom = detail.fatMassLeftBottom,
    fatRightBottom = detail.fatMassRightBottom,
    fatLeftTop = detail.fatMassLeftTop,
    fatRightTop = detail.fatMassRightTop,
    muscleLeftBottom = detail.musleMassLeftBottom,
    muscleRightBottom = detail.musleMassRightBottom,
    muscleLeftTop = detail.musleMassLeftTop,
    muscleRightTop = detail.musleMassRightTop,
    muscleBodyWeight = detail.musleMassBody,
    sourceType = sourceType,
    measureType = measureType,
    height = height.toInt(),
    fatBody = bfr,
    fatBodyWeight = detail.fatMassBody,
    boneMass = boneMass,
)
