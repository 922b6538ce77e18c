/*
 * Turns one body-composition reading from a scale into a list of display rows, each with a row
 * type, a formatted value string, a unit label and a string resource for its description. Two
 * overloads of getListWeightDetailsBascule do this, one for WeightData and one for WeightDataPro,
 * and both follow the same path. They choose kilograms or pounds for the three mass values from
 * the regional settings, then round each stored measurement to 2 decimals with getPrecision and
 * format it with formatDecimalNumber. Each also adds a daily calories row that diaryComsumedCalies
 * derives from the activity level and basal metabolism. The mapper keeps no state of its own, so
 * the overloads need no particular call order.
 */
package com.zalnerix.common.entities.uimodel.health.weight

import extensions.formatDecimalNumber
import extensions.getPrecision
import extensions.toPounds

import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings

/**
 * Singleton holder for the two mappers; it declares no properties, so callers invoke
 * WeightDataMapper.getListWeightDetailsBascule directly without creating an instance. Which
 * overload runs is picked at compile time from the static type of the data argument, WeightData or
 * WeightDataPro, and each one builds its matching row class, WeightDataDetails or
 * WeightDataProDetails.
 */
object WeightDataMapper {

    /**
     * Builds one detail row per measurement. The result is a new list on every call, and rows stay
     * in the order written here. Only weight, muscle mass and bone mass go through toPounds. The
     * percentages, IMC, visceral fat and basal metabolism are always passed on unchanged.
     */
    fun getListWeightDetailsBascule(
        data: WeightData,
        regionalConfiguration: RegionalConfigurationDataSettings,
        activityLevel: ActivityLevel
    ): ArrayList<WeightDataDetails> {

        // The unit switch depends on centimetersText being exactly "cm", which is case-sensitive;
        // kilogramsText only supplies the label shown next to the value. Any other length label,
        // including an empty one, sends the three mass values through toPounds.
        return arrayListOf(
            WeightDataDetails(
                type = WeightDataDetailsType.WEIGHT,
                value = (
                    if (regionalConfiguration.centimetersText != "cm") data.weight.toPounds().toFloat()
                    else data.weight
                ).getPrecision(2).formatDecimalNumber(),
                unit = regionalConfiguration.kilogramsText,
                description = R.string.txt_description_weight
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.BODY_FAT,
                value = data.bodyFat.getPrecision(2).formatDecimalNumber(),
                unit = "%",
                description = R.string.txt_fat_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.MUSCLE_MASS,
                value = (
                    if (regionalConfiguration.centimetersText != "cm") data.muscleMass.toPounds().toFloat()
                    else data.muscleMass
                ).getPrecision(2).formatDecimalNumber(),
                unit = regionalConfiguration.kilogramsText,
                description = R.string.txt_mass_muscle_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.IMC,
                value = data.imc.getPrecision(2).formatDecimalNumber(),
                description = R.string.txt_imc_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.VISCERAL_FAT,
                value = data.visceralFat.getPrecision(2).formatDecimalNumber(),
                description = R.string.txt_adiposity_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.BASAL_METABOLISM,
                value = data.basalMetabolism.getPrecision(2).formatDecimalNumber(),
                unit = "Kcal",
                description = R.string.txt_tmb_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.DIARY_CALORIES,
                value = diaryComsumedCalies(
                    activityLevel,
                    data.basalMetabolism
                ).toString(),
                unit = "Kcal",
                description = R.string.txt_calories_diary_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.BONE_MASS,
                value = (
                    if (regionalConfiguration.centimetersText != "cm") data.boneMass.toPounds().toFloat()
                    else data.boneMass
                ).getPrecision(2).formatDecimalNumber(),
                unit = regionalConfiguration.kilogramsText,
                description = R.string.txt_mass_bone_description
            ),
            WeightDataDetails(
                type = WeightDataDetailsType.PORCENTAGE_WATER,
                value = data.percentageWater.getPrecision(2).formatDecimalNumber(),
                unit = "%",
                description = R.string.txt_water_description
            ),
        )
    }

    /**
     * Builds the same nine rows as the WeightData overload, with the same unit rule and rounding,
     * but reads a WeightDataPro and produces WeightDataProDetails. Two things differ: body fat
     * comes from bodyFatPercentage rather than bodyFat, and the visceral fat row comes last, after
     * water, instead of right after IMC, so code that reads rows by index sees a different order
     * in the two lists. For example, with centimetersText set to "in", weight, muscle mass and
     * bone mass each go through toPounds, are narrowed with toFloat, and are then rounded to 2
     * decimals before formatting.
     */
    fun getListWeightDetailsBascule(
        data: WeightDataPro,
        regionalConfiguration: RegionalConfigurationDataSettings,
        activityLevel: ActivityLevel
    ): ArrayList<WeightDataProDetails> {
        // The daily calories row is the only one not rounded to 2 decimals and formatted.
        // Its value is the plain toString of diaryComsumedCalies for the given activity level and
        // basal metabolism. IMC and visceral fat have no unit on either list.
        return arrayListOf(
            WeightDataProDetails(
                type = WeightDataDetailsType.WEIGHT,
                value = (
                    if (regionalConfiguration.centimetersText != "cm") data.weight.toPounds().toFloat()
                    else data.weight
                ).getPrecision(2).formatDecimalNumber(),
                unit = regionalConfiguration.kilogramsText,
                description = R.string.txt_description_weight
            ),
            WeightDataProDetails(
                type = WeightDataDetailsType.BODY_FAT,
                value = data.bodyFatPercentage.getPrecision(2).formatDecimalNumber(),
                unit = "%",
                description = R.string.txt_fat_description
            ),
            WeightDataProDetails(
                type = WeightDataDetailsType.MUSCLE_MASS,
                value = (
                    if (regionalConfiguration.centimetersText != "cm") data.muscleMass.toPounds().toFloat()
                    else data.muscleMass
                ).getPrecision(2).formatDecimalNumber(),
                unit = regionalConfiguration.kilogramsText,
                description = R.string.txt_mass_muscle_description
            ),
            WeightDataProDetails(
                type = WeightDataDetailsType.IMC,
                value = data.imc.getPrecision(2).formatDecimalNumber(),
                description = R.string.txt_imc_description
            ),
            WeightDataProDetails(
                type = WeightDataDetailsType.BASAL_METABOLISM,
                value = data.basalMetabolism.getPrecision(2).formatDecimalNumber(),
                unit = "Kcal",
                description = R.string.txt_tmb_description
            ),
            WeightDataProDetails(
                type = WeightDataDetailsType.DIARY_CALORIES,
                value = diaryComsumedCalies(
                    activityLevel,
                    data.basalMetabolism
                ).toString(),
                unit = "Kcal",
                description = R.string.txt_calories_diary_description
            ),
            WeightDataProDetails(
                type = WeightDataDetailsType.BONE_MASS,
                value = (
                    if (regionalConfiguration.centimetersText != "cm") data.boneMass.toPounds().toFloat()
                    else data.boneMass
                ).getPrecision(2).formatDecimalNumber(),
                unit = regionalConfiguration.kilogramsText,
                description = R.string.txt_mass_bone_description
            ),
            WeightDataProDetails(
                type = WeightDataDetailsType.PORCENTAGE_WATER,
                value = data.percentageWater.getPrecision(2).formatDecimalNumber(),
                unit = "%",
                description = R.string.txt_water_description
            ),
            WeightDataProDetails(
                type = WeightDataDetailsType.VISCERAL_FAT,
                value = data.visceralFat.getPrecision(2).formatDecimalNumber(),
                description = R.string.txt_adiposity_description
            ),
        )
    }

}
