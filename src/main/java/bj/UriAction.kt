package bj

import android.net.Uri

/** A photo to open with an action code. */
data class UriAction(val uri: Uri, val action: Int)
