package s

@Suppress("ClassName")
object f_2 {
    /** The first [count] date-range duration types, 1 (shortest) upwards. */
    fun d(count: Int): List<Int> = (1..count).toList()
}
