package sr

/** A serie's values as the server takes them. */
data class WorkoutSeriesRequest(
    val idWorkoutExercise: String,
    val numberSerie: Int,
    val volumenValue: String?,
    val volumenType: Int,
    val intensityValue: String?,
    val intensityType: Int,
    val effortValue: String?,
    val effortType: Int
)
