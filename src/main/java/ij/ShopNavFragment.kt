package ij

import androidx.fragment.app.Fragment
import app.ui.binding2.ShopBinding

/**
 * The home tab that leads to the shop.
 */
class ShopNavFragment : Fragment() {

    lateinit var binding: ShopBinding
}
