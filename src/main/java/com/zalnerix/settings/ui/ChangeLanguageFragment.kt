package com.zalnerix.settings.ui

import androidx.fragment.app.Fragment

/**
 * Lets the member choose the app's language.
 */
class ChangeLanguageFragment : Fragment()
