package com.zalnerix.diet.ui.fragments

import androidx.fragment.app.Fragment

/**
 * Asks for what the diet is generated from.
 */
class GenerateDietFragment : Fragment()
