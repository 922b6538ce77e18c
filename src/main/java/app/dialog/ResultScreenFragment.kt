/*
 * Shows a full-screen result dialog built from the ResultData that callers assign to resultData
 * before the view is created. onCreateView inflates the base layout, checks that its required
 * children exist and builds the binding. onViewCreated then uses the data's level to colour the
 * toolbar, status bar, header icon and buttons, and its type to inflate one content layout into
 * frame_content with its texts and click listeners. onStart sets the status bar colour again and
 * falls back to colorPrimaryDark when there is no data. If resultData is null when the view is
 * created, onViewCreated dismisses the dialog.
 */
package app.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.binding.FragmentResultScreenBinding
import app.ui.binding.SatisfactionCardBinding
import app.weight.ResultSecondButtonClickListener
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.component.HeaderDoubleText
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.Satisfaction
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.ui.ToolbarComponent
import com.zalnerix.common.ui.TrainigymLabel

class ResultScreenFragment : DialogFragment(){

    companion object{
        const val ZERO_FLAG: Int = 0

        /**
         * Maps a result level to a colour resource ID, not a resolved colour int; for example,
         * WARNING gives R.color.status_yellow. The when has no else, so a new LevelResultScreen
         * value needs a branch here before this compiles.
         */
        @JvmStatic
        fun levelColorRes(screen: LevelResultScreen): Int = when (screen) {
            LevelResultScreen.SUCCESS -> R.color.status_green
            LevelResultScreen.WARNING -> R.color.status_yellow
            LevelResultScreen.ERROR -> R.color.text_red
        }
    }
    interface SatisfactionListener {
        fun onSatisfactionSelected(satisfactionData: Satisfaction)
    }

    interface ClickListener {
        fun onClick()
    }

    interface IndexListener {
        fun onIndexSelected(selectedIndex: Int)
    }

    interface ActionListener {
        fun onAction()
    }

    /**
     * ConfirmListener, OptionListener and DeleteExerciseListener are fun interfaces, so a Kotlin
     * lambda can implement them; the four plain interfaces above need an object expression or a
     * class.
     */
    fun interface ConfirmListener {
        fun onConfirm()
    }

    fun interface OptionListener {
        fun onOptionSelected(index: Int)
    }

    fun interface DeleteExerciseListener {
        fun onDelete()
    }

    /**
     * Read only once, in onViewCreated, so assigning it after the view exists does not rebuild the
     * screen. It is a plain field rather than a fragment argument, so a fragment the system
     * recreates starts with null and dismisses itself.
     */
    var resultData: ResultData? = null

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentResultScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before DialogFragment creates its dialog, or the theme is
        // not applied to the window.
        setStyle(STYLE_NORMAL, R.style.Theme_MyApp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater and ignores the passed inflater and container.
        // With a null root, the layout's root parameters are not resolved against any parent.
        val view = layoutInflater.inflate(R.layout.fragment_result_screen, null, false)
        val btnResultScreenDefault = view.requireChildView<Button>(R.id.btn_result_screen_default)
        // The result is dropped; the lookup only makes inflation fail fast if the layout lacks
        // this view. The trainigymLabel lookup below does the same.
        view.requireChildView<ConstraintLayout>(R.id.constraintLayout)
        val frameContent = view.requireChildView<FrameLayout>(R.id.frame_content)
        val headerDoubleText = view.requireChildView<HeaderDoubleText>(R.id.headerDoubleText)
        val toolbarComponent = view.requireChildView<ToolbarComponent>(R.id.toolbar_component)
        view.requireChildView<TrainigymLabel>(R.id.trainigymLabel)
        // Throws ClassCastException unless the root element of fragment_result_screen is a
        // CoordinatorLayout.
        val root = view as CoordinatorLayout
        // The constructor arguments are positional, so their order has to match the binding's
        // parameter order.
        binding = FragmentResultScreenBinding(root, btnResultScreenDefault, frameContent, headerDoubleText, toolbarComponent)
        return root
    }

    override fun onStart() {
        // This runs on every start and is skipped when the fragment has no context. The result's
        // level colour, which onViewCreated sets, stays.
        context?.run { dialog?.window?.statusBarColor = ContextCompat.getColor(this, resultData?.let { levelColorRes(it.level) } ?: R.color.colorPrimaryDark) }
        super.onStart()
    }

    /**
     * The run block ends in a when, so it yields Unit whenever resultData is non-null. The elvis
     * operator therefore calls dismiss() only when resultData is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = resultData?.run {
        val levelColorId = levelColorRes(level)
        // Skips toolbar and status bar colouring if the fragment has no context.
        context?.let { safeContext ->
            val color: Int = ContextCompat.getColor(safeContext, levelColorId)
            //header
            binding.toolbarComponent.setBackgroundColor(color)
            dialog?.window?.let {
                // The window needs this flag for statusBarColor to take effect.
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                it.statusBarColor = color
            }
        }
        // Tints the default button for every type, including SATISFACTION, which hides it further
        // down.
        binding.btnResultScreenDefault.tintButton(levelColorId)

        // Header title and subtitle are always white, whatever the level.
        binding.headerDoubleText.headerDoubleTextBinding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.headerDoubleText.headerDoubleTextBinding.subtitleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        // Each branch passes the level it matches, so the icon tint always equals the colour of
        // levelColorId.
        when(level){
            LevelResultScreen.SUCCESS ->
                binding.headerDoubleText.headerDoubleTextBinding.icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), levelColorRes(LevelResultScreen.SUCCESS)))
            LevelResultScreen.WARNING ->
                binding.headerDoubleText.headerDoubleTextBinding.icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), levelColorRes(LevelResultScreen.WARNING)))
            LevelResultScreen.ERROR ->
                binding.headerDoubleText.headerDoubleTextBinding.icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), levelColorRes(LevelResultScreen.ERROR)))
        }
        // Inside run, cancelable resolves to the ResultData property. Its value decides whether
        // back presses and outside taps can dismiss the dialog.
        this@ResultScreenFragment.isCancelable = cancelable
        //listeners
        binding.toolbarComponent.toolbarBinding.ibBack.setOnClickListener(ResultClickListener(this, this@ResultScreenFragment, 0))
        // A null title or subtitle keeps whatever text the header layout already shows.
        title?.let { binding.headerDoubleText.headerDoubleTextBinding.titleText.text = it }
        subtitle?.let { binding.headerDoubleText.headerDoubleTextBinding.subtitleText.text = it }
        //content
        when (type) {
            TypeResultScreen.DOUBLE_TEXT -> {
                val content = layoutInflater.inflate(R.layout.content_double_text, null, false)
                val itemDoubleTextSubtitle = content.requireChildView<TextView>(R.id.item_double_text_subtitle)
                val itemDoubleTextTitle = content.requireChildView<TextView>(R.id.item_double_text_title)
                text1?.let { itemDoubleTextTitle.text = it }
                text2?.let { itemDoubleTextSubtitle.text = it }
                binding.frameContent.addView(content as ConstraintLayout)
                //button
                textButton1?.let { binding.btnResultScreenDefault.text = it }
                binding.btnResultScreenDefault.setOnClickListener(ResultButtonClickListener(this, this@ResultScreenFragment, 0))
            }
            // Here text2 goes to the stand-out view and text3 to the subtitle, not in
            // top-to-bottom order.
            TypeResultScreen.DOUBLE_TEXT_WITH_STAND_OUT -> {
                val content = layoutInflater.inflate(R.layout.content_double_text_with_stand_out, null, false)
                val itemStandOut = content.requireChildView<TextView>(R.id.item_stand_out)
                val itemStandOutSubtitle = content.requireChildView<TextView>(R.id.item_stand_out_subtitle)
                val itemStandOutTitle = content.requireChildView<TextView>(R.id.item_stand_out_title)
                text1?.let { itemStandOutTitle.text = it }
                text2?.let { itemStandOut.text = it }
                text3?.let { itemStandOutSubtitle.text = it }
                //button
                textButton1?.let { binding.btnResultScreenDefault.text = it }
                binding.btnResultScreenDefault.setOnClickListener(DialogCancelClickListener(3, this, this@ResultScreenFragment))
                binding.frameContent.addView(content as ConstraintLayout)
            }
            // This branch sets no text or listener on the default button, so it keeps its layout
            // text and the level tint from above.
            TypeResultScreen.TRIPLE_TEXT -> {
                val content = layoutInflater.inflate(R.layout.content_triple_text, null, false)
                val itemTripleTextBottom = content.requireChildView<TextView>(R.id.item_triple_text_bottom)
                val itemTripleTextMiddle = content.requireChildView<TextView>(R.id.item_triple_text_middle)
                val itemTripleTextTitle = content.requireChildView<TextView>(R.id.item_triple_text_title)
                text1?.let { itemTripleTextTitle.text = it }
                text2?.let { itemTripleTextMiddle.text = it }
                text3?.let { itemTripleTextBottom.text = it }
                binding.frameContent.addView(content as ConstraintLayout)
            }
            // Two actions: the inner button takes textButton1 and ResultClickListener with 1,
            // while the default button takes textButton2 and ResultSecondButtonClickListener with
            // 3.
            TypeResultScreen.DOUBLE_BUTTON_TEXT -> {
                val content = layoutInflater.inflate(R.layout.content_button_text, null, false)
                val itemButtonTextButton = content.requireChildView<Button>(R.id.item_button_text_button)
                val itemButtonTextMessage = content.requireChildView<AppCompatTextView>(R.id.item_button_text_message)
                text1?.let { itemButtonTextMessage.text = it }
                textButton1?.let { itemButtonTextButton.text = it }
                itemButtonTextButton.setOnClickListener(ResultClickListener(this, this@ResultScreenFragment, 1))
                itemButtonTextButton.tintButton(levelColorId)
                textButton2?.let { binding.btnResultScreenDefault.text = it }
                binding.btnResultScreenDefault.setOnClickListener(ResultSecondButtonClickListener(3, this, this@ResultScreenFragment))
                binding.frameContent.addView(content as ConstraintLayout)
            }
            // Each of the three buttons is tinted, labelled and wired only when its text is
            // non-null. Otherwise it keeps its layout text and gets no listener from this code.
            TypeResultScreen.TRIPLE_BUTTON_TEXT -> {
                val content = layoutInflater.inflate(R.layout.content_triple_button_text, null, false)
                val itemTripleButtonTextButtonMiddle = content.requireChildView<Button>(R.id.item_triple_button_text_button_middle)
                val itemTripleButtonTextButtonTop = content.requireChildView<Button>(R.id.item_triple_button_text_button_top)
                val itemTripleButtonTextMessage = content.requireChildView<TextView>(R.id.item_triple_button_text_message)
                text1?.let { itemTripleButtonTextMessage.text = it }
                textButton1?.let { textButton1 ->
                    itemTripleButtonTextButtonTop.tintButton(levelColorId)
                    itemTripleButtonTextButtonTop.text = textButton1
                    itemTripleButtonTextButtonTop.setOnClickListener(ResultOptionClickListener(this, this@ResultScreenFragment, 1))
                }
                textButton2?.let { textButton2 ->
                    itemTripleButtonTextButtonMiddle.tintButton(levelColorId)
                    itemTripleButtonTextButtonMiddle.text = textButton2
                    itemTripleButtonTextButtonMiddle.setOnClickListener(ResultSecondaryClickListener(this, this@ResultScreenFragment, 1))
                }
                textButton3?.let { textButton3 ->
                    binding.btnResultScreenDefault.text = textButton3
                    binding.btnResultScreenDefault.tintButton(levelColorId)
                    binding.btnResultScreenDefault.setOnClickListener(ResultButtonClickListener(this, this@ResultScreenFragment, 1))
                }
                binding.frameContent.addView(content as ConstraintLayout)
            }

            // The three cards are filled left, middle and right from satisfaction1 to
            // satisfaction3. Each card has a different listener class, and a card whose
            // Satisfaction is null keeps its layout label and icon and gets no listener.
            TypeResultScreen.SATISFACTION -> {
                val content = layoutInflater.inflate(R.layout.content_satisfaction_layout, null, false)
                val cardsSatisfactionLayout = content.requireChildView<LinearLayout>(R.id.cardsSatisfactionLayout)
                val cardSatisfactionLeft = SatisfactionCardBinding.bind(cardsSatisfactionLayout.requireChildView<View>(R.id.card_satisfaction_left))
                val cardSatisfactionMiddle = SatisfactionCardBinding.bind(cardsSatisfactionLayout.requireChildView<View>(R.id.card_satisfaction_middle))
                val cardSatisfactionRight = SatisfactionCardBinding.bind(cardsSatisfactionLayout.requireChildView<View>(R.id.card_satisfaction_right))
                val itemSatisfactionMessage = content.requireChildView<TextView>(R.id.item_satisfaction_message)
                text1?.let { itemSatisfactionMessage.text = it }
                satisfaction1?.let { satisfaction ->
                    (cardSatisfactionLeft.label as TextView).text = getString(satisfaction.resourceString)
                    (cardSatisfactionLeft.icon as AppCompatImageView).setImageResource(satisfaction.resourceImage)
                    (cardSatisfactionLeft.card as CardView).setOnClickListener(ResultSatisfactionClickListener(0, this, satisfaction, this@ResultScreenFragment))
                }
                satisfaction2?.let { satisfaction ->
                    (cardSatisfactionMiddle.label as TextView).text = getString(satisfaction.resourceString)
                    (cardSatisfactionMiddle.icon as AppCompatImageView).setImageResource(satisfaction.resourceImage)
                    (cardSatisfactionMiddle.card as CardView).setOnClickListener(SatisfactionCardClickListener(this, satisfaction, this@ResultScreenFragment, 0))
                }
                satisfaction3?.let { satisfaction ->
                    (cardSatisfactionRight.label as TextView).text = getString(satisfaction.resourceString)
                    (cardSatisfactionRight.icon as AppCompatImageView).setImageResource(satisfaction.resourceImage)
                    (cardSatisfactionRight.card as CardView).setOnClickListener(SatisfactionClickListener(this, satisfaction, this@ResultScreenFragment))
                }
                // Hidden because this type's input comes from the cards; GONE also frees the
                // button's layout space.
                binding.btnResultScreenDefault.visibility = View.GONE
                binding.frameContent.addView(content as ConstraintLayout)
            }
            // The mapping differs from the triple-button case: textButton1 labels the default
            // button and textButton2 labels the calendar button. The calendar button gets
            // ResultOptionClickListener and the default button gets ResultSecondaryClickListener,
            // both with 0.
            TypeResultScreen.ADD_BOOKING_CALENDAR -> {
                val content = layoutInflater.inflate(R.layout.content_double_text_with_button, null, false)
                val btResultAddCalendar = content.requireChildView<Button>(R.id.bt_result_add_calendar)
                val itemDoubleTextSubtitle = content.requireChildView<TextView>(R.id.item_double_text_subtitle)
                val itemDoubleTextTitle = content.requireChildView<TextView>(R.id.item_double_text_title)
                text1?.let { itemDoubleTextTitle.text = it }
                text2?.let { itemDoubleTextSubtitle.text = it }
                binding.frameContent.addView(content as ConstraintLayout)
                textButton1?.let { binding.btnResultScreenDefault.text = it }
                textButton2?.let { btResultAddCalendar.text = it }
                btResultAddCalendar.tintButton(levelColorId)
                btResultAddCalendar.setOnClickListener(ResultOptionClickListener(this, this@ResultScreenFragment, 0))
                binding.btnResultScreenDefault.setOnClickListener(ResultSecondaryClickListener(this, this@ResultScreenFragment, 0))
            }
            else -> {
            }
        }
    } ?: dismiss()

    /**
     * levelColor is a colour resource ID such as levelColorRes(WARNING), resolved into a
     * ColorStateList for the background tint. requireContext throws if the fragment is detached.
     */
    fun Button.tintButton(levelColor: Int){
        this.backgroundTintList = ContextCompat.getColorStateList(requireContext(), levelColor)
    }

    // Finds a required child view or throws naming the missing ID.
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

}
