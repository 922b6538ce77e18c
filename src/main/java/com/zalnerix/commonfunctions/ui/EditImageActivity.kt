/*
 * Inflates the edit-photo layout, wraps it and its ImageEditorView in an EditImageBinding, loads
 * the intent's image and sends rotate taps to ClickHandler with code 8.
 */
package com.zalnerix.commonfunctions.ui

import android.os.Bundle
import android.view.View
import app.ui.clicks.ClickHandler
import base.BaseActivity
import cj.EditImageBinding
import com.proyecto.fit.tgcustom.R

/**
 * Lets the member turn a picture before using it: the one its intent's data names, else the
 * placeholder picture.
 */
class EditImageActivity : BaseActivity() {

    lateinit var binding: EditImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.fragment_edit_photo_profile, null)
        binding = EditImageBinding(null, root, root.findViewById<ImageEditorView>(R.id.image_editor)!!)
        setContentView(root)
        // With no intent data, the editor keeps whatever picture its layout gives it.
        intent.data?.let(binding.imageEditor::setImageURI)
        root.findViewById<View>(R.id.btn_rotate)!!.setOnClickListener(ClickHandler(8, this))
    }
}
