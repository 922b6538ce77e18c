package ij

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * The home tab that leads to the member's QR code.
 */
class QrNavFragment : Fragment() {

    lateinit var navController: NavController
}
