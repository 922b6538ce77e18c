/*
 * Shows a single button built in code, with no layout, whose clicks go to ClickHandler along with
 * this fragment. navController is filled in once the view exists.
 */
package ij

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.ui.clicks.ClickHandler
import com.proyecto.fit.tgcustom.R

/**
 * Leads to the member's QR code: its one button (ClickHandler 9) takes the graph's nav_to_qr.
 */
class QrNavFragment : Fragment() {

    /**
     * This is lateinit, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            setText(R.string.btn_show_qr)
            // The handler gets the fragment rather than the button, and it is the same handler
            // type the shop tab uses with 10.
            setOnClickListener(ClickHandler(9, this@QrNavFragment))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
    }
}
