/*
 * Turns diary components into list rows. Most holders extend LoadingContentViewHolder: bind
 * attaches the holder's show to the DiaryItem before the base bind runs. Each delivery of content
 * then hides the loading row and lets show fill the views, with dashes, zeros or a not-data card
 * standing in for missing parts. Taps lead either to a home tab through openTab, which needs the
 * row's context to be the HomeActivity itself, or to a DiaryActivity destination through
 * openScreen. The diet card is filled by showDiet, which DiaryItem calls.
 */
package diary.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MixedLayoutBinding
import app.ui.binding2.CardImageBinding
import app.ui.binding2.ComponentLastWeightBinding
import app.ui.binding2.ComponentShopBinding
import app.ui.binding2.ComponentTrainingPlanBinding
import app.ui.binding2.ComponentYourAssistantBinding
import app.ui.binding2.DiaryItemBinding
import app.ui.binding2.HeaderAssistantBinding
import app.ui.binding2.ListContentBinding
import app.ui.binding2.SessionDetailBinding
import app.ui.clicks.ClickHandler
import cl.HeaderData
import com.proyecto.fit.tgcustom.R
import com.zalnerix.diary.DiaryActivity
import com.zalnerix.home.HomeActivity
import diarymodel.DiaryContent
import diarymodel.DiaryItem
import navigation.HomeTab

/** Opens a tab of the home screen, which the diary is part of. */
private fun View.openTab(tab: HomeTab) = (context as HomeActivity).navController.navigate(tab.route)

/** Opens one of the screens the diary leads to. */
private fun View.openScreen(destination: Int) = context.startActivity(DiaryActivity.intent(context, destination))

/** An action button of a component: its label, and what a tap does. */
private fun MixedLayoutBinding.action(label: Int, onClick: (View) -> Unit) {
    // setText with an Int reads label as a string resource id, not as a number to print.
    firstText.setText(label)
    // The listener goes on the whole root, and setOnClickListener replaces any earlier one, so
    // calling action again keeps only the latest.
    root.setOnClickListener(onClick)
}

/** Lists [values] one text a row, or shows the not-data card when there are none. */
private fun RecyclerView.list(values: List<String>?, notData: DiaryItemBinding) {
    // An empty list still gets an adapter below, with zero rows, while the not-data card shows in
    // its place.
    notData.root.isVisible = values.isNullOrEmpty()
    layoutManager = LinearLayoutManager(context)
    adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // orEmpty counts null values as zero rows, so onBindViewHolder never runs in that case and
        // its !! cannot meet a null.
        override fun getItemCount() = values.orEmpty().size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = values!![position]
        }
    }
}

/**
 * A component whose content loads when the list first shows it; its loading row, if it has one,
 * shows until then. A recycled holder keeps listening: the adapter binds each position once, so
 * content that arrives while the row is off screen is shown when the same holder comes back.
 */
abstract class LoadingContentViewHolder(view: View, private val loading: View?) : DiaryViewHolder(view) {
    override fun bind(item: DiaryItem) {
        // The callback hides the loading row even when content is null, so a component whose load
        // failed shows its fallback instead of loading forever.
        item.attachTo { content ->
            loading?.isVisible = false
            show(content)
        }
        super.bind(item)
    }

    abstract fun show(content: DiaryContent?)
}

/** Greets the member by name; a tap on the header leads to the member's QR code. */
class HeaderAssistantViewHolder(val binding: HeaderAssistantBinding) : LoadingContentViewHolder(binding.root, null) {
    /**
     * Listeners are set once for each holder, in init and not in bind, so recycling never stacks
     * them.
     */
    init {
        binding.headerAssistant.setOnClickListener(ClickHandler(15, HeaderData { itemView.openScreen(R.id.qr_nav) }))
    }

    override fun show(content: DiaryContent?) {
        // A null title sets null text and clears the greeting, instead of formatting the word null
        // into it.
        ViewCompat.requireViewById<TextView>(itemView, R.id.tv_header_assistant_diary).text =
            content?.title?.let { itemView.context.getString(R.string.txt_diary_greeting, it) }
    }
}

/** The induction assistant's steps still to do; a tap opens the steps. */
class YourAssistantViewHolder(val binding: ComponentYourAssistantBinding) :
    LoadingContentViewHolder(binding.rootView, binding.layoutLoading) {
    init {
        binding.contentLayout.root.setOnClickListener { it.openScreen(R.id.induction_assistant_list) }
    }

    override fun show(content: DiaryContent?) {
        (binding.contentLayout.root as TextView).text = itemView.context.getString(R.string.txt_diary_steps_left, content?.count ?: 0)
    }
}

/** The last weighing's nine figures, read row by row from the top; both buttons register a weight. */
class LastWeightViewHolder(val binding: ComponentLastWeightBinding) :
    LoadingContentViewHolder(binding.rootView, binding.layoutLoading) {
    init {
        binding.btnManualRegisterWeight.action(R.string.btn_diary_manual_weight) { it.openScreen(R.id.manual_register_weight) }
        binding.btnRegisterNewWeight.action(R.string.btn_diary_new_weight) { it.openScreen(R.id.manual_register_weight) }
    }

    override fun show(content: DiaryContent?) = with(binding.layoutLastWeightInfo) {
        // values[0] goes to cell3, values[3] to cell2 and values[6] to cell1. With four values,
        // cell3, cell6, cell9 and cell2 are filled and the other five show a dash; with null
        // content all nine do.
        listOf(cell3, cell6, cell9, cell2, cell5, cell8, cell1, cell4, cell7).forEachIndexed { i, cell ->
            cell.text = content?.values?.getOrNull(i) ?: "-"
        }
    }
}

/** The training plan and its score; both of its actions lead to the training tab. */
class TrainingViewHolder(val binding: ComponentTrainingPlanBinding) :
    LoadingContentViewHolder(binding.rootView, binding.layoutLoading) {
    init {
        binding.btnAutoAssignRoutine.action(R.string.btn_diary_auto_assign) { it.openTab(HomeTab.SECOND) }
        binding.contentLayout.detailsAction.setOnClickListener { it.openTab(HomeTab.SECOND) }
    }

    override fun show(content: DiaryContent?) = with(binding.contentLayout) {
        // The title alone chooses between the plan and the not-data card, so exactly one of them
        // shows.
        rootView.isVisible = content?.title != null
        binding.contentLayoutNotData.root.isVisible = content?.title == null
        title.text = content?.title
        // The count drives both the bar and the score text: a count of 72 sets progress to 72 and
        // formats 72 into the score, and null gives 0 for both.
        progress.progress = content?.count ?: 0
        subscore.text = itemView.context.getString(R.string.txt_diary_score, content?.count ?: 0)
    }
}

/** Today's diet, or the not-data card; the generate button leads to the diet's screens. */
fun SessionDetailBinding.showDiet(content: DiaryContent?) {
    // showDiet is public because DiaryItem calls it from another package; the container is hidden
    // on every call.
    container.isVisible = false
    (footerSection.root as TextView).text = content?.title
    footerSection.root.isVisible = content?.title != null
    // The footer shows the diet title, and the not-data body shows only when there is no title.
    bodyBinding.root.isVisible = content?.title == null
    headerSection.action(R.string.btn_diary_generate_diet) { it.openScreen(R.id.generate_diet) }
}

/** The member's diary entries; its button registers a weight. */
class YourDiaryViewHolder(val binding: ListContentBinding) : LoadingContentViewHolder(binding.rootView, binding.container) {
    init {
        binding.headerSection.action(R.string.btn_diary_new_weight) { it.openScreen(R.id.manual_register_weight) }
    }

    /**
     * binding.container is this holder's loading view, so it is hidden as soon as the diary list
     * arrives.
     */
    override fun show(content: DiaryContent?) = binding.recyclerView.list(content?.values, binding.contentBinding)
}

/** The chat card, badged while messages are unread; a tap opens the chat tab. */
class ChatViewHolder(val binding: CardImageBinding) : LoadingContentViewHolder(binding.rootView, null) {
    init {
        binding.cardView.setOnClickListener { it.openTab(HomeTab.FOURTH) }
    }

    override fun show(content: DiaryContent?) {
        // The badge shows only for a positive count; a null, zero or negative count hides it.
        binding.imageView.isVisible = (content?.count ?: 0) > 0
    }
}

/** The shop's products; its button opens the shop tab. */
class ShopViewHolder(val binding: ComponentShopBinding) : LoadingContentViewHolder(binding.rootView, binding.layoutLoading) {
    init {
        binding.btnGoToShop.action(R.string.btn_diary_go_to_shop) { it.openTab(HomeTab.FIFTH) }
    }

    /**
     * Products are listed one name to a row; an empty list or null content shows the not-data
     * card.
     */
    override fun show(content: DiaryContent?) = binding.products.list(content?.values, binding.contentLayoutNotData)
}

/** The member's points, and the poll of the class that waits for a rating, if one does. */
class RewardsViewHolder(private val view: ComposeView) : LoadingContentViewHolder(view, null) {
    override fun show(content: DiaryContent?) = view.setContent {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.txt_diary_points, content?.count ?: 0))
            // The poll button appears only when there is a class name; openScreen opens the poll
            // destination without passing that name.
            content?.title?.let { className ->
                Button(onClick = { view.openScreen(R.id.poll) }) { Text(stringResource(R.string.btn_diary_rate_class, className)) }
            }
        }
    }
}
