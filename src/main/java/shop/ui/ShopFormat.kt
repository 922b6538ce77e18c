/*
 * Formatting helpers for the shop: rounding an amount and loading a picture with Glide.
 */
package shop.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.math.BigDecimal
import java.math.RoundingMode

/** This amount rounded half up to [scale] decimals, all of them shown: 12.5 is "12.50". */
fun Double.roundedHalfUp(scale: Int): BigDecimal = BigDecimal.valueOf(this).setScale(scale, RoundingMode.HALF_UP)

/** Loads the image at this URL into [imageView], showing [placeholder] meanwhile; null clears it. */
fun String?.loadImageInto(imageView: ImageView, placeholder: Drawable?) {
    // Glide.with(imageView) ties the load to the lifecycle of that view's fragment or activity.
    Glide.with(imageView).load(this).placeholder(placeholder).into(imageView)
}
