/*
 * Shows a full-screen list of string options under a toolbar, and hands the items, selection
 * listener and color to a SingleSelectorAdapter when the view is created. Callers fill in title,
 * items, listener and color first, through Factory, Builder or the setters; values set after
 * onViewCreated don't reach the adapter. The toolbar back button dismisses the dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.proyecto.fit.tgcustom.R
import app.ui.binding.ToolbarRecyclerBinding

class SingleSelectorDialogFragment : DialogFragment() {

    private lateinit var binding: ToolbarRecyclerBinding

    var title: String? = null
    /**
     * Passed to the adapter as is; Factory stores the caller's list, and Builder stores a new list
     * made from its array.
     */
    var items = ArrayList<String>()
    /**
     * Factory and Builder leave this null; set it with setSelectionListener before showing.
     */
    var listener: OnSelectionListener? = null

    /**
     * When null, the adapter gets the corporate color.
     */
    @ColorInt
    var color: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToolbarRecyclerBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title?.let {
            binding.toolbar.setTitle(it)
        }

        binding.toolbar.toolbarBinding.ibBack.setOnClickListener(ToolbarBackClickListener())

        binding.recyclerView.apply {
            // Declares that adapter changes can't change the RecyclerView's own size.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = SingleSelectorAdapter(
                items,
                listener,
                color ?: ContextCompat.getColor(requireContext(), R.color.corporate_color)
            )
        }
    }

    private inner class ToolbarBackClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            dismiss()
        }
    }

    interface OnSelectionListener {
        fun onSelected(position: Int)
    }

    fun setSelectionListener(listener: OnSelectionListener) {
        this.listener = listener
    }

    /** Builds a selector from its items; item 0, at the top, is the one selected at first. */
    class Builder {
        /**
         * Each Builder owns one fragment instance, so calling build twice returns the same
         * fragment.
         */
        private val fragment = SingleSelectorDialogFragment()
        fun withItems(items: Array<String>) = apply { fragment.items = ArrayList(items.asList()) }
        fun withHiddenTitle() = apply { fragment.title = null }
        fun withSelectedItem(index: Int) = this
        fun build() = fragment
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Sets color, title and items but no listener.
     */
    object Factory {
        fun newInstance(
            @ColorInt color: Int,
            title: String?,
            items: ArrayList<String>
        ): SingleSelectorDialogFragment {
            val fragment = SingleSelectorDialogFragment()
            fragment.items = items
            fragment.title = title
            fragment.color = color

            return fragment
        }


    }

}
