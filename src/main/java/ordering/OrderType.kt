/*
 * Four sort orders for the shop's products: by price in either direction, or by name from A to Z
 * and from Z to A.
 */
package ordering

/**
 * How the shop's products are sorted. The members server sorts by ascending price when none is
 * given, and the shop shows no order the same way.
 */
enum class OrderType {
    ASCENDING_PRICE,
    DESCENDING_PRICE,
    ORDER_AZ,
    ORDER_ZA
}
