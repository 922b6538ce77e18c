package weighthistory

/** One measurement registered by hand. Masses in kilograms, height in centimetres, 0 = not given. */
data class WeightRecord(
    val date: String,
    val weight: Double,
    val imc: Double,
    val percentageGrease: Double,
    val muscleMass: Double,
    val height: Int
)

/**
 * The member's hand-registered measurements, kept in memory for the app's life. A single instance
 * is shared, so every screen sees what another one saved.
 */
class WeightRepository {
    private val records = mutableListOf<WeightRecord>()

    @Synchronized
    fun saveWeight(record: WeightRecord) {
        records.add(record)
    }

    /** Oldest first, as they were saved. */
    @Synchronized
    fun getWeights(): List<WeightRecord> = records.toList()
}
