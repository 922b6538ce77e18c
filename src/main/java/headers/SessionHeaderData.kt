package headers

/** The header of a session's exercise list. */
data class SessionHeaderData(val title: String, val subtitle: String, val primaryLabel: String?, val secondaryLabel: String?)
