package network

/** The answers that count as done: the whole 2xx range, not only 200 (a data download is 202). */
val SUCCESS_HTTP_CODES = 200..299

/**
 * The header that names the signed-in member. Endpoints such as endpoint_delete_me name no member
 * in their paths, so the server learns whose account they act on from this header, which the
 * members server client adds to every call.
 */
const val MEMBER_ID_HEADER = "X-Member-Id"
