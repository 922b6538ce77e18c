package com.zalnerix.commonfunctions.ui

import base.BaseActivity
import cj.EditImageBinding

/**
 * Lets the member turn a picture before using it.
 */
class EditImageActivity : BaseActivity() {

    lateinit var binding: EditImageBinding
}
