/*
 * The questionnaire screen. The view model loads the questionnaire by the id in the navigation
 * arguments, and each emission rebuilds a ViewPager2 with one RadioGroup page per question and a
 * tab indicator. Each page change updates the page counter and rewires the next button, which
 * turns pages until the last one, where a ClickHandler built with 26 takes over. Chosen options
 * are kept in viewModel.answers, keyed by the question id as a string, so they outlive page
 * recycling. The submitted result either leaves the screen or restores the buttons.
 */
package com.zalnerix.questionnaires.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.clicks.ClickHandler
import com.google.android.material.tabs.TabLayoutMediator
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.diary.Question
import org.koin.androidx.viewmodel.ext.android.viewModel
import qn.QuestionnaireFragmentArgs
import questionnaire.QuestionnaireFragmentBinding
import sn.QuestionnaireViewModel

/**
 * A questionnaire the member fills in and sends: one question a page; "next" turns the page, and
 * on the last page sends the answers (ClickHandler 26).
 */
class QuestionnaireFragment : Fragment() {

    val viewModel: QuestionnaireViewModel by viewModel()

    /**
     * Assigned in onCreateView; onViewCreated depends on it.
     */
    lateinit var binding: QuestionnaireFragmentBinding

    /** Read on first use, when the arguments are attached. */
    @JvmField
    val argsLazy: Lazy<QuestionnaireFragmentArgs> =
        lazy { QuestionnaireFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_questionnaire, container, false)
        binding.setTextColor(requireContext().getColor(R.color.white))
        binding.setBackgroundColor(requireContext().getColor(R.color.custom_color_default))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val form = binding.questionnaireInclude
        val pager = form.formViewPager
        form.toolbar.setTitle(getString(R.string.txt_questionnaire_title))
        form.toolbar.toolbarBinding.ibBack.setOnClickListener { requireActivity().onBackPressed() }
        // ViewPager2 clamps currentItem to the adapter's range, so pressing left on the first page
        // stays there.
        binding.leftButton.setOnClickListener { pager.currentItem-- }
        viewModel.questionnaire.observe(viewLifecycleOwner) { questionnaire ->
            form.nameForm.text = questionnaire.name
            form.descriptionForm.text = questionnaire.description
            val questions = questionnaire.questions
            pager.adapter = PagesAdapter(questions)
            // The mediator adds one tab per page, so form.pageIndicator tracks the position; the
            // configure lambda sets nothing on the tabs.
            TabLayoutMediator(form.pageIndicator, pager) { _, _ -> }.attach()
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // With 5 questions lastIndex is 4, so only the fifth page sends; with a single
                    // question, the first page already does.
                    val last = position == questions.lastIndex
                    // The counter is one-based: position 2 of 5 questions fills the string's
                    // placeholders with 3 and 5.
                    form.namePageForm.text = getString(R.string.txt_questionnaire_page, position + 1, questions.size)
                    binding.nextButton.setText(if (last) R.string.btn_questionnaire_send else R.string.btn_questionnaire_next)
                    // The listener is replaced on every page change, so the button either turns
                    // the page or sends, depending on the current page; this@QuestionnaireFragment
                    // is needed because a plain this would be the page callback.
                    binding.nextButton.setOnClickListener(if (last) ClickHandler(26, this@QuestionnaireFragment) else View.OnClickListener { pager.currentItem++ })
                }
            })
        }
        // Refused answers give the buttons back, so the member can complete them and send again.
        viewModel.submitted.observe(viewLifecycleOwner) { sent ->
            if (sent) requireActivity().onBackPressed() else {
                binding.buttonsLayout.isVisible = true
                binding.nextButton.isVisible = true
                form.loadingBar.isVisible = false
            }
        }
        // Only loads when nothing is held yet: the fragment-scoped view model survives view
        // re-creation, so coming back to this view keeps both the questionnaire and the answers.
        // argsLazy is resolved here, once the arguments are attached.
        if (viewModel.questionnaire.value == null) viewModel.load(argsLazy.value.questionnaire.idQuestionnaire)
    }

    /** One page a question: its text and its options, of which the member picks one. */
    private inner class PagesAdapter(private val questions: List<Question>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = questions.size

        /**
         * Each page is a RadioGroup that fills the pager, since ViewPager2 rejects pages that do
         * not match its size.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            RadioGroup(parent.context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val group = holder.itemView as RadioGroup
            val question = questions[position]
            // A recycled group still holds the previous question's views, so it is cleared before
            // the new ones are added.
            group.removeAllViews()
            // The question text is the group's first child, above its options.
            group.addView(TextView(group.context).apply { text = question.text })
            question.options.forEach { option ->
                group.addView(RadioButton(group.context).apply {
                    text = option
                    // The checked state comes from the stored answer, so a page rebound after
                    // scrolling shows the earlier choice; with no stored answer nothing is
                    // checked, and options with identical text would all show as checked.
                    isChecked = viewModel.answers[question.id.toString()] == option
                    // A click stores the option's text, not its index, and replaces any earlier
                    // answer to the question; the RadioGroup unchecks its other direct RadioButton
                    // children.
                    setOnClickListener { viewModel.answers[question.id.toString()] = option }
                })
            }
        }
    }
}
