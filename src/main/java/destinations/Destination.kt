package destinations

/**
 * A screen of a navigation graph, reached by its [route].
 */
class Destination(val id: Int, val route: String, val label: String?)
