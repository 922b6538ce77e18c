package app.shop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.proyecto.fit.tgcustom.R
import order.OrderType
import org.koin.android.ext.android.inject
import shopbinding.OrderByDialogBinding
import un.DateRangeViewModel

class OrderByDialogFragment : DialogFragment() {

    private val viewModel: DateRangeViewModel by inject()
    var filterListener: OrderSelectionListener? = null
    private lateinit var binding: OrderByDialogBinding
    var selectedOrder: OrderType? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_order_by_shop,
            container,
            false
        )
        binding.setPrimaryStyle(viewModel.appearance.primaryStyle())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Shows the preset order. With null, every option is unchecked and Apply stays disabled.
        selectOrder(selectedOrder)

        binding.btnApply.setOnClickListener {
            // With no order chosen, the listener is not called, but the dialog still closes.
            selectedOrder?.let { filterListener?.onOrderSelected(it) }
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Each option sets the order, then selectOrder unchecks the others, so only one stays
        // checked.
        binding.rbMostRecent.setOnClickListener {
            selectedOrder = OrderType.ByMostRecentST
            selectOrder(selectedOrder)
        }

        binding.rbOldest.setOnClickListener {
            selectedOrder = OrderType.ByOldestST
            selectOrder(selectedOrder)
        }

        binding.rbAlphabeticalAsc.setOnClickListener {
            selectedOrder = OrderType.ByAlphabeticalAscST
            selectOrder(selectedOrder)
        }

        binding.rbAlphabeticalDesc.setOnClickListener {
            selectedOrder = OrderType.ByAlphabeticalDescST
            selectOrder(selectedOrder)
        }

    }

    /**
     * Unchecks all four options before checking the matching one. It also writes selectedOrder, so
     * calling it with null clears the selection.
     */
    fun selectOrder(order: OrderType?) {
        val mostRecent = binding.rbMostRecent
        val oldest = binding.rbOldest
        val alphabeticalAsc = binding.rbAlphabeticalAsc
        val alphabeticalDesc = binding.rbAlphabeticalDesc
        val apply = binding.btnApply

        mostRecent.isChecked = false
        oldest.isChecked = false
        alphabeticalAsc.isChecked = false
        alphabeticalDesc.isChecked = false

        when (order) {
            OrderType.ByMostRecentST -> {
                mostRecent.isChecked = true
                selectedOrder = order
                apply.isEnabled = true
            }
            OrderType.ByOldestST -> {
                oldest.isChecked = true
                selectedOrder = order
                apply.isEnabled = true
            }
            OrderType.ByAlphabeticalAscST -> {
                alphabeticalAsc.isChecked = true
                selectedOrder = order
                apply.isEnabled = true
            }
            OrderType.ByAlphabeticalDescST -> {
                alphabeticalDesc.isChecked = true
                selectedOrder = order
                apply.isEnabled = true
            }
            else -> {
                // Any order outside the four handled ones, including null, clears the selection
                // and disables Apply.
                selectedOrder = null
                apply.isEnabled = false
            }
        }
    }

    interface OrderSelectionListener {
        fun onOrderSelected(order: OrderType)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
