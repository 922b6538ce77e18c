package formatting

/** A duration as minutes and two-digit seconds, e.g. 90 as "1:30". */
fun formatSeconds(seconds: Int): String = "%d:%02d".format(seconds / 60, seconds % 60)
