/*
 * Holds whole-body and four-segment fat and muscle values that toWeightDataPro copies into
 * WeightDataPro. Each defaults to 0f, so an omitted value arrives there as zero.
 */
package com.zalnerix.common.entities.api.health.weightpro

data class SendMeasurementsProDetail(
    val fatMassBody: Float = 0f,
    val fatMassLeftBottom: Float = 0f,
    val fatMassLeftTop: Float = 0f,
    val fatMassRightBottom: Float = 0f,
    val fatMassRightTop: Float = 0f,
    val musleMassBody: Float = 0f,
    val musleMassLeftBottom: Float = 0f,
    val musleMassLeftTop: Float = 0f,
    val musleMassRightBottom: Float = 0f,
    val musleMassRightTop: Float = 0f
)
