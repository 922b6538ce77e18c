/*
 * Five home tabs, each carrying the route string its destination is registered under.
 */
package navigation

enum class HomeTab(val route: String) {
    HOME("tabHome"),
    SECOND("tabTraining"),
    THIRD("tabExtra"),
    FOURTH("tabChat"),
    FIFTH("tabMarketplace"),
}
