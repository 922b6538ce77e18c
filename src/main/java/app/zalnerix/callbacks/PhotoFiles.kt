/*
 * Gives the camera a file to write a photo into. Create the file first, then pass its content Uri
 * on.
 */
package app.zalnerix.callbacks

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * The authority must match a provider declared in the manifest whose paths cover the cache
 * directory; otherwise getUriForFile throws.
 */
object PhotoFiles {
    /** A new empty image file in the app's cache, for the camera to write to. */
    @JvmStatic fun createImageFile(context: Context): File = File.createTempFile("photo", ".jpg", context.cacheDir)

    /** A content Uri of [file] that another app may write to, through the app's file provider. */
    @JvmStatic fun contentUriOf(context: Context, file: File): Uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
