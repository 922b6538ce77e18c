package chartdata

/** One series for a line chart: [values] in order, each with the label under it. */
class ChartLineData(val labels: List<String>, val values: List<Float>)
