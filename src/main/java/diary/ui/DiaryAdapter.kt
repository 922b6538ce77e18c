/*
 * Maps a list of diary items to RecyclerView rows, one row layout per item type. getItemViewType
 * returns the numeric value of each item's type. onCreateViewHolder inflates the matching layout,
 * looks up the child views it needs by id, and wraps them in a typed binding and holder subclass;
 * a missing id stops creation with a NullPointerException naming the resource. onBindViewHolder
 * passes an item to its holder only while that position's entry in boundFlags is false, and
 * onViewRecycled releases the holder and clears the entry again. boundFlags runs parallel to
 * items, so a position in one must index the other.
 */
package diary.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.MixedLayoutBinding
import app.ui.binding.ContentBinding
import app.ui.binding.StatsGridBinding
import app.ui.binding2.CardImageBinding
import app.ui.binding2.ComponentLastWeightBinding
import app.ui.binding2.ComponentShopBinding
import app.ui.binding2.ComponentTrainingPlanBinding
import app.ui.binding2.ComponentYourAssistantBinding
import app.ui.binding2.DiaryItemBinding
import app.ui.binding2.HeaderAssistantBinding
import app.ui.binding2.ListContentBinding
import app.ui.binding2.ScorePercentageCardBinding
import app.ui.binding2.SessionDetailBinding
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import diarymodel.DiaryItem

/**
 * items is the adapter's only data source. boundFlags below is sized from it once, when the
 * adapter is built, so its indexes line up with item positions as they stood at that time.
 */
class DiaryAdapter(
    val items: ArrayList<DiaryItem>
) : RecyclerView.Adapter<DiaryViewHolder>() {

    // Each position is bound only once.
    val boundFlags = ArrayList<Boolean>().apply {
        // One false entry per item: three items give [false, false, false], meaning no position
        // has been bound yet.
        repeat(items.size) { add(false) }
    }

    override fun getItemCount() = items.size

    /**
     * The number is the value of the item's type, and onCreateViewHolder compares viewType against
     * DiaryComponentEnum values; an item whose type value equals DiaryComponentEnum.SHOP.value
     * gets the shop layout.
     */
    override fun getItemViewType(position: Int) = items[position].type().value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiaryViewHolder {
        // One inflater, built from the parent's context, serves every branch, so inflated views
        // take that context's theme and resources.
        val inflater = LayoutInflater.from(parent.context)

        // Each layout-based branch keeps the same order: inflate, find each needed child by id,
        // fail at once if one is absent, build the binding from the found views, then wrap it in
        // the holder subclass for that type.
        val viewHolder = when (viewType) {
            DiaryComponentEnum.HEADER.value -> {
                // attachToRoot is false, so parent only supplies layout parameters; RecyclerView
                // adds the item view itself, and a view that already had a parent could not be
                // added again.
                val rootView = inflater.inflate(R.layout.component_header_asssistant_diary, parent, false)
                // findChildViewById returns null when no descendant has the id, and the elvis
                // turns that null into the named error; a view of another class fails the cast
                // with a ClassCastException instead.
                val headerAssistant = ViewBindings.findChildViewById<View>(rootView, R.id.header_assistant_main_diary) as HeaderAssistant?
                    ?: throw missingViewError(rootView, R.id.header_assistant_main_diary)
                // The inflated root must be a FrameLayout, or this cast throws.
                HeaderAssistantViewHolder(
                    HeaderAssistantBinding(rootView as FrameLayout, headerAssistant),
                )
            }

            DiaryComponentEnum.ASSISTANT.value -> {
                val rootView = inflater.inflate(R.layout.component_your_assistant, parent, false)
                val contentView = ViewBindings.findChildViewById<View>(rootView, R.id.content_layout)
                    ?: throw missingViewError(rootView, R.id.content_layout)
                // The content_layout subtree is bound through ContentBinding; the DIET branch
                // binds its content the same way.
                val content = ContentBinding.bind(contentView)
                // The root LinearLayout is passed to ComponentYourAssistantBinding twice, as both
                // its first and its second argument.
                val root = rootView as LinearLayout
                val layoutLoading = ViewBindings.findChildViewById<View>(rootView, R.id.layout_loading) as LinearLayout?
                    ?: throw missingViewError(rootView, R.id.layout_loading)
                // The progress bar and title lookups keep no result. They only make creation fail,
                // with the id named, when the layout lacks either view or holds one of another
                // class.
                ViewBindings.findChildViewById<View>(rootView, R.id.progressBar_loading) as ProgressBar?
                    ?: throw missingViewError(rootView, R.id.progressBar_loading)
                ViewBindings.findChildViewById<View>(rootView, R.id.tv_diary_weight_title) as TextView?
                    ?: throw missingViewError(rootView, R.id.tv_diary_weight_title)
                YourAssistantViewHolder(
                    ComponentYourAssistantBinding(root, content, root, layoutLoading),

                    )
            }

            // WEIGHT rows hold two icon buttons, a three-by-three grid of text cells and a loading
            // layout.
            DiaryComponentEnum.WEIGHT.value -> {
                val rootView = inflater.inflate(R.layout.component_last_weight, parent, false)
                val manualRegisterView = ViewBindings.findChildViewById<View>(rootView, R.id.btn_manual_register_weight)
                    ?: throw missingViewError(rootView, R.id.btn_manual_register_weight)
                val manualRegisterButton = MixedLayoutBinding.bindButtonWithIcon(manualRegisterView)
                val registerNewView = ViewBindings.findChildViewById<View>(rootView, R.id.btn_register_new_weight)
                    ?: throw missingViewError(rootView, R.id.btn_register_new_weight)
                val registerNewButton = MixedLayoutBinding.bindButtonWithIcon(registerNewView)
                val lastWeightInfoView = ViewBindings.findChildViewById<View>(rootView, R.id.layout_last_weight_info)
                    ?: throw missingViewError(rootView, R.id.layout_last_weight_info)
                // These lookups are scoped to lastWeightInfoView, so they only see that subtree;
                // the card container is checked but not kept.
                ViewBindings.findChildViewById<View>(lastWeightInfoView, R.id.container_card_last_weight) as LinearLayout?
                    ?: throw missingViewError(lastWeightInfoView, R.id.container_card_last_weight)
                val leftBottom = ViewBindings.findChildViewById<View>(lastWeightInfoView, R.id.tv_info_rectangle_left_bottom) as TextView?
                    ?: throw missingViewError(lastWeightInfoView, R.id.tv_info_rectangle_left_bottom)
                val leftMiddle = ViewBindings.findChildViewById<View>(lastWeightInfoView, R.id.tv_info_rectangle_left_middle) as TextView?
                    ?: throw missingViewError(lastWeightInfoView, R.id.tv_info_rectangle_left_middle)
                val leftTop = ViewBindings.findChildViewById<View>(lastWeightInfoView, R.id.tv_info_rectangle_left_top) as TextView?
                    ?: throw missingViewError(lastWeightInfoView, R.id.tv_info_rectangle_left_top)
                val middleBottom = ViewBindings.findChildViewById<View>(lastWeightInfoView, R.id.tv_info_rectangle_middle_bottom) as TextView?
                    ?: throw missingViewError(lastWeightInfoView, R.id.tv_info_rectangle_middle_bottom)
                val middleMiddle = ViewBindings.findChildViewById<View>(lastWeightInfoView, R.id.tv_info_rectangle_middle_middle) as TextView?
                    ?: throw missingViewError(lastWeightInfoView, R.id.tv_info_rectangle_middle_middle)
                val middleTop = ViewBindings.findChildViewById<View>(lastWeightInfoView, R.id.tv_info_rectangle_middle_top) as TextView?
                    ?: throw missingViewError(lastWeightInfoView, R.id.tv_info_rectangle_middle_top)
                val rightBottom = ViewBindings.findChildViewById<View>(lastWeightInfoView, R.id.tv_info_rectangle_right_bottom) as TextView?
                    ?: throw missingViewError(lastWeightInfoView, R.id.tv_info_rectangle_right_bottom)
                val rightMiddle = ViewBindings.findChildViewById<View>(lastWeightInfoView, R.id.tv_info_rectangle_right_middle) as TextView?
                    ?: throw missingViewError(lastWeightInfoView, R.id.tv_info_rectangle_right_middle)
                val rightTop = ViewBindings.findChildViewById<View>(lastWeightInfoView, R.id.tv_info_rectangle_right_top) as TextView?
                    ?: throw missingViewError(lastWeightInfoView, R.id.tv_info_rectangle_right_top)
                // The cells go in column order left, middle, right, each one bottom, middle, top,
                // after the grid root cast to FrameLayout. Swapping two cells of the same type
                // would still compile.
                val lastWeightInfo = StatsGridBinding(
                    lastWeightInfoView as FrameLayout, leftBottom, leftMiddle, leftTop,
                    middleBottom, middleMiddle, middleTop, rightBottom, rightMiddle, rightTop,
                )
                // The loading layout is searched from rootView again, not from the grid subtree.
                val layoutLoading = ViewBindings.findChildViewById<View>(rootView, R.id.layout_loading) as LinearLayout?
                    ?: throw missingViewError(rootView, R.id.layout_loading)
                ViewBindings.findChildViewById<View>(rootView, R.id.progressBar_loading) as ProgressBar?
                    ?: throw missingViewError(rootView, R.id.progressBar_loading)
                ViewBindings.findChildViewById<View>(rootView, R.id.tv_diary_weight_title) as TextView?
                    ?: throw missingViewError(rootView, R.id.tv_diary_weight_title)
                // ComponentLastWeightBinding expects a ConstraintLayout root, so the
                // component_last_weight root must be one.
                LastWeightViewHolder(
                    ComponentLastWeightBinding(
                        rootView as ConstraintLayout, manualRegisterButton, registerNewButton,
                        lastWeightInfo, layoutLoading,
                    ),

                    )
            }

            // TRAINING rows carry a score card for existing data, a not-data card, a loading
            // layout and a title.
            DiaryComponentEnum.TRAINING.value -> {
                val rootView = inflater.inflate(R.layout.component_training_plan, parent, false)
                val autoAssignView = ViewBindings.findChildViewById<View>(rootView, R.id.btn_auto_assign_routine)
                    ?: throw missingViewError(rootView, R.id.btn_auto_assign_routine)
                val autoAssignButton = MixedLayoutBinding.bindButtonWithIcon(autoAssignView)
                val contentView = ViewBindings.findChildViewById<View>(rootView, R.id.content_layout)
                    ?: throw missingViewError(rootView, R.id.content_layout)
                // From here until the card is built, searches use contentView, the card's own
                // subtree; the guideline is only checked.
                ViewBindings.findChildViewById<View>(contentView, R.id.guideline) as Guideline?
                    ?: throw missingViewError(contentView, R.id.guideline)
                val scoreIcon = ViewBindings.findChildViewById<View>(contentView, R.id.iv_diary_item_info_score_percentage) as AppCompatImageView?
                    ?: throw missingViewError(contentView, R.id.iv_diary_item_info_score_percentage)
                val scoreProgress = ViewBindings.findChildViewById<View>(contentView, R.id.pb_diary_item_info_score_percentage) as ProgressBar?
                    ?: throw missingViewError(contentView, R.id.pb_diary_item_info_score_percentage)
                val detailsAction =
                    ViewBindings.findChildViewById<View>(contentView, R.id.tv_diary_item_info_score_percentage_details_action) as TextView?
                        ?: throw missingViewError(contentView, R.id.tv_diary_item_info_score_percentage_details_action)
                val scoreSubtitle = ViewBindings.findChildViewById<View>(contentView, R.id.tv_diary_item_info_score_percentage_subtitle) as TextView?
                    ?: throw missingViewError(contentView, R.id.tv_diary_item_info_score_percentage_subtitle)
                val scoreTitle = ViewBindings.findChildViewById<View>(contentView, R.id.tv_diary_item_info_score_percentage_title) as TextView?
                    ?: throw missingViewError(contentView, R.id.tv_diary_item_info_score_percentage_title)
                val subscore = ViewBindings.findChildViewById<View>(contentView, R.id.tv_diary_item_info_score_porcentage_subscore) as TextView?
                    ?: throw missingViewError(contentView, R.id.tv_diary_item_info_score_porcentage_subscore)
                // The content_layout root must be a CardView for this binding. The six score views
                // go in the order icon, progress bar, details action, subtitle, title, subscore.
                val content = ScorePercentageCardBinding(
                    contentView as CardView, scoreIcon, scoreProgress, detailsAction,
                    scoreSubtitle, scoreTitle, subscore,
                )
                val notDataView = ViewBindings.findChildViewById<View>(rootView, R.id.content_layout_not_data)
                    ?: throw missingViewError(rootView, R.id.content_layout_not_data)
                // The not-data card is bound by DiaryItemBinding.bindDiaryItem, the same binding
                // type ContentViewHolder wraps; the DIET, DIARY and SHOP branches bind theirs the
                // same way.
                val notData = DiaryItemBinding.bindDiaryItem(notDataView)
                val layoutLoading = ViewBindings.findChildViewById<View>(rootView, R.id.layout_loading) as LinearLayout?
                    ?: throw missingViewError(rootView, R.id.layout_loading)
                ViewBindings.findChildViewById<View>(rootView, R.id.progressBar_loading) as ProgressBar?
                    ?: throw missingViewError(rootView, R.id.progressBar_loading)
                val title = ViewBindings.findChildViewById<View>(rootView, R.id.tv_diary_training_diary_title) as TextView?
                    ?: throw missingViewError(rootView, R.id.tv_diary_training_diary_title)
                // rootView must be a LinearLayout here. The WEIGHT, DIARY and SHOP
                // branches cast theirs to ConstraintLayout.
                TrainingViewHolder(
                    ComponentTrainingPlanBinding(
                        rootView as LinearLayout, autoAssignButton, content, notData, layoutLoading, title,
                    ),

                    )
            }

            // DIET rows share the content and not-data bindings of the branches above but keep the
            // healthy-life text where others keep a title. Their holder is DietViewHolder, whose
            // bind attaches the item to this SessionDetailBinding.
            DiaryComponentEnum.DIET.value -> {
                val rootView = inflater.inflate(R.layout.component_diet_today, parent, false)
                val generateDietView = ViewBindings.findChildViewById<View>(rootView, R.id.btn_diary_generate_diet)
                    ?: throw missingViewError(rootView, R.id.btn_diary_generate_diet)
                val generateDietButton = MixedLayoutBinding.bindButtonWithIcon(generateDietView)
                val contentView = ViewBindings.findChildViewById<View>(rootView, R.id.content_layout)
                    ?: throw missingViewError(rootView, R.id.content_layout)
                val content = ContentBinding.bind(contentView)
                val notDataView = ViewBindings.findChildViewById<View>(rootView, R.id.content_layout_not_data)
                    ?: throw missingViewError(rootView, R.id.content_layout_not_data)
                val notData = DiaryItemBinding.bindDiaryItem(notDataView)
                val layoutLoading = ViewBindings.findChildViewById<View>(rootView, R.id.layout_loading) as LinearLayout?
                    ?: throw missingViewError(rootView, R.id.layout_loading)
                ViewBindings.findChildViewById<View>(rootView, R.id.progressBar_loading) as ProgressBar?
                    ?: throw missingViewError(rootView, R.id.progressBar_loading)
                val healthyLifeText = ViewBindings.findChildViewById<View>(rootView, R.id.tv_diary_help_a_healthy_life) as TextView?
                    ?: throw missingViewError(rootView, R.id.tv_diary_help_a_healthy_life)
                // This view is checked but not kept here, while the DIARY branch keeps the view
                // with the same id as its title.
                ViewBindings.findChildViewById<View>(rootView, R.id.tv_diary_title_label) as TextView?
                    ?: throw missingViewError(rootView, R.id.tv_diary_title_label)
                DietViewHolder(
                    SessionDetailBinding(
                        rootView as LinearLayout, generateDietButton, content, notData, layoutLoading,
                        healthyLifeText,
                    ),

                )
            }

            // DIARY rows hold their own nested RecyclerView of diary items and a button for
            // registering a new weight.
            DiaryComponentEnum.DIARY.value -> {
                val rootView = inflater.inflate(R.layout.component_your_diary, parent, false)
                val notDataView = ViewBindings.findChildViewById<View>(rootView, R.id.content_layout_not_data)
                    ?: throw missingViewError(rootView, R.id.content_layout_not_data)
                val notData = DiaryItemBinding.bindDiaryItem(notDataView)
                // frame_content only has to exist as a FrameLayout; nothing from it reaches the
                // binding.
                ViewBindings.findChildViewById<View>(rootView, R.id.frame_content) as FrameLayout?
                    ?: throw missingViewError(rootView, R.id.frame_content)
                val registerWeightView = ViewBindings.findChildViewById<View>(rootView, R.id.item_btn_diary_register_new_weight)
                    ?: throw missingViewError(rootView, R.id.item_btn_diary_register_new_weight)
                val registerWeightButton = MixedLayoutBinding.bindButtonWithIcon(registerWeightView)
                val layoutLoading = ViewBindings.findChildViewById<View>(rootView, R.id.layout_loading) as LinearLayout?
                    ?: throw missingViewError(rootView, R.id.layout_loading)
                ViewBindings.findChildViewById<View>(rootView, R.id.progressBar_loading) as ProgressBar?
                    ?: throw missingViewError(rootView, R.id.progressBar_loading)
                // The nested list is handed to ListContentBinding as it is found.
                val diaryItemsList = ViewBindings.findChildViewById<View>(rootView, R.id.rv_your_diary_items) as RecyclerView?
                    ?: throw missingViewError(rootView, R.id.rv_your_diary_items)
                val title = ViewBindings.findChildViewById<View>(rootView, R.id.tv_diary_title_label) as TextView?
                    ?: throw missingViewError(rootView, R.id.tv_diary_title_label)
                // ListContentBinding takes the loading layout first and the ConstraintLayout root
                // third, unlike the bindings above that start with the root.
                YourDiaryViewHolder(
                    ListContentBinding(
                        layoutLoading, title, rootView as ConstraintLayout, diaryItemsList,
                        registerWeightButton, notData,
                    ),

                )
            }

            // Only the card and the badge reach CardImageBinding. The other six ids are only
            // checked for presence.
            DiaryComponentEnum.CHAT.value -> {
                // CHAT rows inflate the chat card layout, whose root must be a LinearLayout for
                // the cast below.
                val rootView = inflater.inflate(R.layout.component_chat, parent, false)
                val chatCard = ViewBindings.findChildViewById<View>(rootView, R.id.cardview_item_chat) as CardView?
                    ?: throw missingViewError(rootView, R.id.cardview_item_chat)
                ViewBindings.findChildViewById<View>(rootView, R.id.guideline_horizontal) as Guideline?
                    ?: throw missingViewError(rootView, R.id.guideline_horizontal)
                ViewBindings.findChildViewById<View>(rootView, R.id.guideline_vertical) as Guideline?
                    ?: throw missingViewError(rootView, R.id.guideline_vertical)
                val chatBadge = ViewBindings.findChildViewById<View>(rootView, R.id.iv_badge_chat) as ImageView?
                    ?: throw missingViewError(rootView, R.id.iv_badge_chat)
                ViewBindings.findChildViewById<View>(rootView, R.id.iv_chat_icon) as ImageView?
                    ?: throw missingViewError(rootView, R.id.iv_chat_icon)
                ViewBindings.findChildViewById<View>(rootView, R.id.tv_chat_item_action) as TextView?
                    ?: throw missingViewError(rootView, R.id.tv_chat_item_action)
                ViewBindings.findChildViewById<View>(rootView, R.id.tv_chat_item_title) as TextView?
                    ?: throw missingViewError(rootView, R.id.tv_chat_item_title)
                ViewBindings.findChildViewById<View>(rootView, R.id.tv_chat_title) as TextView?
                    ?: throw missingViewError(rootView, R.id.tv_chat_title)
                ChatViewHolder(
                    CardImageBinding(rootView as LinearLayout, chatCard, chatBadge),

                )
            }

            // SHOP rows pair a go-to-shop button and a nested product list with the not-data card
            // and loading layout used above.
            DiaryComponentEnum.SHOP.value -> {
                val rootView = inflater.inflate(R.layout.component_shop, parent, false)
                val goToShopView = ViewBindings.findChildViewById<View>(rootView, R.id.btn_shop_diary_go_to_shop)
                    ?: throw missingViewError(rootView, R.id.btn_shop_diary_go_to_shop)
                val goToShopButton = MixedLayoutBinding.bindButtonWithIcon(goToShopView)
                val notDataView = ViewBindings.findChildViewById<View>(rootView, R.id.content_layout_not_data)
                    ?: throw missingViewError(rootView, R.id.content_layout_not_data)
                val notData = DiaryItemBinding.bindDiaryItem(notDataView)
                ViewBindings.findChildViewById<View>(rootView, R.id.frame_content) as FrameLayout?
                    ?: throw missingViewError(rootView, R.id.frame_content)
                val layoutLoading = ViewBindings.findChildViewById<View>(rootView, R.id.layout_loading) as LinearLayout?
                    ?: throw missingViewError(rootView, R.id.layout_loading)
                ViewBindings.findChildViewById<View>(rootView, R.id.progressBar_loading) as ProgressBar?
                    ?: throw missingViewError(rootView, R.id.progressBar_loading)
                val products = ViewBindings.findChildViewById<View>(rootView, R.id.rv_shop_diary_products) as RecyclerView?
                    ?: throw missingViewError(rootView, R.id.rv_shop_diary_products)
                ViewBindings.findChildViewById<View>(rootView, R.id.tv_shop_title) as TextView?
                    ?: throw missingViewError(rootView, R.id.tv_shop_title)
                // ComponentShopBinding takes the loading layout before the ConstraintLayout root.
                ShopViewHolder(
                    ComponentShopBinding(
                        layoutLoading, rootView as ConstraintLayout, products, goToShopButton, notData,
                    ),

                )
            }

            // REWARDS rows inflate nothing. A new ComposeView built from the parent's context is
            // the whole item view, so no id lookup and no missing-view error can happen on this
            // path.
            DiaryComponentEnum.REWARDS.value -> {
                RewardsViewHolder(
                    ComposeView(parent.context),

                )
            }
            else -> {
                // Unknown view types fail with a ClassCastException.
                Any() as DiaryViewHolder
            }
        }
        // Every branch either yields a holder or throws, so a holder is always returned.
        return viewHolder
    }

    /**
     * Only the first call for a position reaches holder.bind. Later calls for that position leave
     * the holder's views as they already are, until a holder that showed it is recycled.
     */
    override fun onBindViewHolder(holder: DiaryViewHolder, position: Int) {
        // Example: binding position 0 calls holder.bind and sets boundFlags[0]. A second call for
        // 0 returns at once. After the holder laid out at 0 is recycled, the flag is false again
        // and the next call binds.
        if (!boundFlags[position]) {
            // holder.bind runs the holder subclass's version. The base version only calls
            // notifyShown, and DietViewHolder first attaches the item to its binding.
            items[position].let { holder.bind(it) }
            // The flag is set only after bind returns, so if bind throws the position stays
            // unbound and the next call tries again.
            boundFlags[position] = true
        }
    }

    /**
     * Called when RecyclerView recycles the holder. The position's bound flag is cleared, so the
     * position binds again into whichever holder shows it next.
     */
    override fun onViewRecycled(holder: DiaryViewHolder) {
        // release runs before the flag is cleared. DiaryViewHolder's own release does nothing, so
        // any cleanup comes from subclasses.
        holder.release()
        // The flag index is the holder's layoutPosition, the position it had in the last layout
        // pass, not a value saved in onBindViewHolder.
        boundFlags[holder.layoutPosition] = false
    }

    /**
     * Only builds the exception; each caller throws it. getResourceName gives the full name in
     * package:type/entry form, so the message names the missing view.
     */
    private fun missingViewError(rootView: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
}
