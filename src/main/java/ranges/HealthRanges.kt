/*
 * Inclusive Kotlin ranges that hand-entered body values are checked against.
 */
package ranges

/**
 * The values a member may register by hand. Masses are in kilograms and the height in whole
 * centimetres whatever the user's unit system: inputs are converted before the check, and only
 * the bounds shown in error messages are converted back.
 */
object HealthRanges {
    val weight: ClosedFloatingPointRange<Double> = 20.0..300.0
    /**
     * An IntRange holds only whole values, and both 100 and 250 lie inside it.
     */
    val height: IntRange = 100..250
    val imc: ClosedFloatingPointRange<Double> = 10.0..70.0
    val percentageGrease: ClosedFloatingPointRange<Double> = 3.0..70.0
    val muscleMass: ClosedFloatingPointRange<Double> = 10.0..150.0
}
