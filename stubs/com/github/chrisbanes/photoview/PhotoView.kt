package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/*
 * Stand-in for PhotoView (a JitPack library the registry does not serve): the image view that the
 * product gallery loads each picture into. It shows the picture; it does not zoom.
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
