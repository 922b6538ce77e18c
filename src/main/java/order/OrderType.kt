package order

/**
 * How a shop list is sorted.
 */
enum class OrderType {
    ByMostRecentST,
    ByOldestST,
    ByAlphabeticalAscST,
    ByAlphabeticalDescST
}
