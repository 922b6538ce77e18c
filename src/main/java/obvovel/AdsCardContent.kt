/*
 * Shows an ad's photo in Compose by hosting a classic ImageView that Glide loads into.
 */
package obvovel

import android.widget.ImageView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.ads.AdsData

/** The ad's picture, between the dialog's bars. */
@Composable
fun AdsCardContent(ads: AdsData, paddingValues: PaddingValues) {
    // factory creates the ImageView once. update loads the photo into it after creation and again
    // on recomposition. nofoto stands in while the picture loads.
    AndroidView(
        factory = { ImageView(it) },
        modifier = Modifier.padding(paddingValues).fillMaxWidth(),
        update = { Glide.with(it).load(ads.photo?.url).placeholder(R.drawable.nofoto).into(it) }
    )
}
