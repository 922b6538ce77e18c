/*
 * Reads, converts and formats the health values typed into number fields. Values are kept in
 * kilograms and centimetres: toPounds and toFeet only produce display numbers, while
 * getWeightValue and getHeightFromFeetAndInches convert imperial input back. Every reader builds
 * on getDoubleValue, so all of them accept either decimal separator and read empty text as 0.
 */
package extensions

import android.widget.EditText

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt

/** Pounds in one kilogram; health values are kept in kilograms and only shown in pounds. */
private const val POUNDS_PER_KILOGRAM = 2.20462

private const val CENTIMETERS_PER_INCH = 2.54
private const val INCHES_PER_FOOT = 12

/** Half-up rounding to [decimals] places, so that 0.05 shows as 0.1 and not as the binary 0.0. */
fun roundDecimals(decimals: Int, value: Double): Double =
    BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toDouble()

fun Double.getPrecision(decimals: Int): Double = roundDecimals(decimals, this)

/**
 * The float widens to double before rounding, so its binary error reaches the rounding: 2.675f
 * widens to 2.67499995… and gives 2.67 at two places.
 */
fun Float.getPrecision(decimals: Int): Double = roundDecimals(decimals, toDouble())

/**
 * At most two decimals, without trailing zeros and without grouping, with the device's decimal
 * separator: what the user sees and types back into a number field.
 */
fun Double.formatDecimalNumber(): String = DecimalFormat("0.##").format(this)

/**
 * The result is not rounded: 70 kg gives 154.3234 lb.
 */
fun Double.toPounds(): Double = this * POUNDS_PER_KILOGRAM

fun Float.toPounds(): Double = toDouble().toPounds()

/**
 * Centimetres as feet and inches packed in one number: the whole part is the feet and the first
 * two decimals the whole inches (175 cm is 5 ft 9 in, so 5.09). Inches are rounded first, so 12
 * of them carry into the next foot instead of showing as ".12".
 */
fun Double.toFeet(): Double {
    // 175 cm is 68.90 inches, which rounds to 69.
    val totalInches = (this / CENTIMETERS_PER_INCH).roundToInt()
    // 69 / 12 is 5 feet and 69 % 12 is 9 inches, so 5 + 0.09 = 5.09. Ten inches give 5.10, which
    // formatDecimalNumber prints without the trailing zero. getHeightFromFeetAndInches maps 5 and
    // 9 back to 175.26, which rounds to 175.
    return totalInches / INCHES_PER_FOOT + (totalInches % INCHES_PER_FOOT) / 100.0
}

/**
 * The field's number, read with either decimal separator since the text may have been written by
 * formatDecimalNumber in a comma locale. An empty or unreadable field counts as 0: the health
 * ranges reject it where a value is required, and an empty optional value is saved as 0.
 */
fun EditText.getDoubleValue(): Double =
    text?.toString()?.trim()?.replace(',', '.')?.toDoubleOrNull() ?: 0.0

/** Whole part of the field's number; decimals typed into a whole-number field are dropped. */
fun EditText.getIntValue(): Int = getDoubleValue().toInt()

/** A weight typed in the user's unit, returned in kilograms, the unit of the health ranges. */
fun EditText.getWeightValue(isImperial: Boolean): Double =
    if (isImperial) getDoubleValue() / POUNDS_PER_KILOGRAM else getDoubleValue()

/**
 * This field's feet and [inches]' inches as whole centimetres, the unit heights are checked and
 * stored in; an empty part counts as 0.
 */
fun EditText.getHeightFromFeetAndInches(inches: EditText): Int =
    ((getIntValue() * INCHES_PER_FOOT + inches.getIntValue()) * CENTIMETERS_PER_INCH).roundToInt()
