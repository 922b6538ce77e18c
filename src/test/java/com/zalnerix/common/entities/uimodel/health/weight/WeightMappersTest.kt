/*
 * Unit tests of the weight mappers. WeightDataMapper turns a weighing into ordered detail rows
 * whose values and units follow the regional settings and activity level. toWeightDataPro maps the
 * API's pro measurement onto WeightDataPro.
 */
package com.zalnerix.common.entities.uimodel.health.weight

import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.health.weightpro.SendMeasurementsProData
import com.zalnerix.common.entities.api.health.weightpro.SendMeasurementsProDetail
import com.zalnerix.common.entities.api.health.weightpro.toWeightDataPro
import org.junit.Assert.assertEquals
import org.junit.Test
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType.*

class WeightMappersTest {
    private val metric = RegionalConfigurationDataSettings()
    private val imperial = RegionalConfigurationDataSettings(kilogramsText = "lb", centimetersText = "ft")
    private val data = WeightData(80f, 20.5f, 35.25f, 24.7f, 8f, 1700f, 3.1f, 55.5f)

    // Reduces each row to its type, value text and unit, so whole lists compare with equals.
    private fun List<WeightDataDetails>.shown() = map { Triple(it.type, it.value, it.unit) }

    @Test fun weighingRowsComeInOrderInTheRegionsUnits() {
        // Whole floats print without a decimal part (80f as "80"). DIARY_CALORIES for MODERATE is
        // 2635, which equals 1700 × 1.55.
        assertEquals(listOf(
            Triple(WEIGHT, "80", "kg"), Triple(BODY_FAT, "20.5", "%"), Triple(MUSCLE_MASS, "35.25", "kg"),
            Triple(IMC, "24.7", ""), Triple(VISCERAL_FAT, "8", ""), Triple(BASAL_METABOLISM, "1700", "Kcal"),
            Triple(DIARY_CALORIES, "2635", "Kcal"), Triple(BONE_MASS, "3.1", "kg"), Triple(PORCENTAGE_WATER, "55.5", "%"),
        ), WeightDataMapper.getListWeightDetailsBascule(data, metric, ActivityLevel.MODERATE).shown())

        // With pound settings, masses convert at about 2.2046 lb per kg, rounded to two decimals:
        // 80 gives 176.37, 35.25 gives 77.71 and 3.1 gives 6.83. Level 99 yields 2040 calories,
        // which is 1700 × 1.2.
        val pounds = WeightDataMapper.getListWeightDetailsBascule(data, imperial, ActivityLevel.getType(99)).shown()
        assertEquals(listOf("176.37", "77.71", "2040", "6.83"), listOf(pounds[0], pounds[2], pounds[6], pounds[7]).map { it.second })
        assertEquals("lb", pounds[0].third)
    }

    @Test fun measurementsMapEveryFieldAndTheProRowsEndWithVisceralFat() {
        val detail = SendMeasurementsProDetail(1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f, 9f, 10f)
        // toWeightDataPro takes measureType first and sourceType second (2 and 7). The height
        // 175.9 becomes 175 by truncation.
        val pro = SendMeasurementsProData(21f, 24f, 1600f, "2024-05-01", detail, 175.9f, 30f, 9f, 52f, 70f, 2.8f).toWeightDataPro(2, 7)
        assertEquals(WeightDataPro(
            weight = 70f, date = "2024-05-01", fat = 21f, muscle = 30f, imc = 24f, pal = 9f, metabolic = 1600f, body = 52f,
            fatLeftBottom = 2f, fatRightBottom = 4f, fatLeftTop = 3f, fatRightTop = 5f, muscleLeftBottom = 7f,
            muscleRightBottom = 9f, muscleLeftTop = 8f, muscleRightTop = 10f, muscleBodyWeight = 6f, sourceType = 7,
            measureType = 2, height = 175, fatBody = 21f, fatBodyWeight = 1f, boneMass = 2.8f,
        ), pro)

        val rows = WeightDataMapper.getListWeightDetailsBascule(pro, metric, ActivityLevel.SEDENTARY)
        // The pro rows keep every type but move VISCERAL_FAT to the end. SEDENTARY gives 1920
        // calories, which is 1600 × 1.2.
        assertEquals(listOf(WEIGHT, BODY_FAT, MUSCLE_MASS, IMC, BASAL_METABOLISM, DIARY_CALORIES, BONE_MASS, PORCENTAGE_WATER, VISCERAL_FAT), rows.map { it.type })
        assertEquals(listOf("70", "21", "30", "24", "1600", "1920", "2.8", "52", "9"), rows.map { it.value })
    }
}
