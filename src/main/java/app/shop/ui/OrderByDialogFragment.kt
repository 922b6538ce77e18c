/*
 * Dialog for choosing one of four sort orders. Each button sets selectedOrder and calls
 * selectOrder, which unchecks all four, checks the one matching the order and enables Apply. Any
 * other value, null included, leaves nothing checked and disables Apply. A caller can set
 * selectedOrder before the view exists to preselect a button. Apply is routed through ClickHandler
 * with the APPLY_CLICK kind.
 */
package app.shop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.proyecto.fit.tgcustom.R
import app.ui.clicks.ClickHandler
import ordering.OrderType
import org.koin.android.ext.android.inject
import shopbinding.OrderByDialogBinding
import un.AppearanceViewModel

class OrderByDialogFragment : DialogFragment() {

    private val viewModel: AppearanceViewModel by inject()
    var orderListener: OrderSelectionListener? = null
    private lateinit var binding: OrderByDialogBinding
    /**
     * Read in onViewCreated to restore the checked button; null leaves none checked and Apply
     * disabled.
     */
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
        // Runs before the click listeners are attached, so the first state shown matches
        // selectedOrder.
        selectOrder(selectedOrder)

        binding.btnApply.setOnClickListener(ClickHandler(APPLY_CLICK, this))

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // rbMostRecent maps to ASCENDING_PRICE and rbOldest to DESCENDING_PRICE. selectOrder
        // checks buttons by OrderType, so these assignments and its when-branches must change
        // together.
        binding.rbMostRecent.setOnClickListener {
            selectedOrder = OrderType.ASCENDING_PRICE
            selectOrder(selectedOrder)
        }

        binding.rbOldest.setOnClickListener {
            selectedOrder = OrderType.DESCENDING_PRICE
            selectOrder(selectedOrder)
        }

        binding.rbAlphabeticalAsc.setOnClickListener {
            selectedOrder = OrderType.ORDER_AZ
            selectOrder(selectedOrder)
        }

        binding.rbAlphabeticalDesc.setOnClickListener {
            selectedOrder = OrderType.ORDER_ZA
            selectOrder(selectedOrder)
        }

    }

    /**
     * Needs binding, so it can only run after onCreateView. Every button is unchecked first so
     * that at most one stays checked: ORDER_ZA unchecks the other three, checks rbAlphabeticalDesc
     * and enables Apply.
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
            OrderType.ASCENDING_PRICE -> {
                mostRecent.isChecked = true
                selectedOrder = order
                apply.isEnabled = true
            }
            OrderType.DESCENDING_PRICE -> {
                oldest.isChecked = true
                selectedOrder = order
                apply.isEnabled = true
            }
            OrderType.ORDER_AZ -> {
                alphabeticalAsc.isChecked = true
                selectedOrder = order
                apply.isEnabled = true
            }
            OrderType.ORDER_ZA -> {
                alphabeticalDesc.isChecked = true
                selectedOrder = order
                apply.isEnabled = true
            }
            else -> {
                // Any OrderType without its own branch is treated like null.
                selectedOrder = null
                apply.isEnabled = false
            }
        }
    }

    interface OrderSelectionListener {
        /** A null order resets the sorting. */
        fun onOrderSelected(order: OrderType?)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** ClickHandler's kind for Apply: any kind it has no case for. */
        private const val APPLY_CLICK = 29
    }
}
