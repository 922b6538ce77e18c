package com.zalnerix.login.fragment

import androidx.fragment.app.Fragment

/**
 * The sign-up step that asks for the height.
 */
class StepsHeightFragment : Fragment()
