/*
 * Backs a list whose position 0 is always a header, with a back button, an objective filter popup
 * and a search box. After the header come either one row per objective in obsaLinModel.rows or,
 * while filtering, one card per template in filterList. The header's popup and search box report
 * changes to the ObsaLinCallback through RoutineFilterItemListener and SearchTextWatcher. filter()
 * then swaps what follows the header and notifies the removal and insertion of those rows. View
 * type, holder class and data source have to stay in step: 0 is the header, 1 a template card and
 * 2 an objective row.
 */
package app.obsalin.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.SingleSelectorDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel
import com.zalnerix.common.ui.ToolbarComponent
import com.zalnerix.training.obsalin.fragment.ObsaLinFragment
import app.ui.binding.CardImageBaseBinding
import app.ui.binding.DoubleColumnRowBinding
import searchbinding.ItemSearchTrainingPlanBinding
import trainingbinding.ContentObsaLinHeaderBinding
import trainingbinding.ItemObsaLinTemplateBinding
import viewhelper.Inflaters

class ObsaLinAdapter(
    private val context: Context,
    private val obsaLinModel: ObsaLinModel,
    private val childFragmentManager: FragmentManager,
    callback: ObsaLinFragment,
    private val viewMode: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stored as the ObsaLinCallback interface; the constructor takes an ObsaLinFragment, so that
     * fragment implements it. It receives template taps directly and is handed to every header and
     * objective holder.
     */
    private val callback: ObsaLinCallback
    /**
     * Chooses the data source for every position after the header: false reads obsaLinModel.rows,
     * true reads filterList. Only filter() changes it.
     */
    private var isFiltering = false
    /**
     * Template and objective pairs shown while filtering; the template gives the card's title and
     * the objective its picture. Only filter() fills it.
     */
    val filterList = ArrayList<Pair<Template, Objective>>()

    init {
        this.callback = callback
    }

    override fun getItemCount(): Int {
        // One extra item for the header: with 3 objective rows this returns 4, and a filtered list
        // of 0 templates still returns 1, so the header never disappears.
        return (if (isFiltering) filterList.size else obsaLinModel.rows.size) + 1
    }

    override fun getItemViewType(position: Int): Int {
        // View types are 0 for the header, 1 for a filtered template and 2 for an objective row.
        // They must match the branches in onCreateViewHolder.
        return if (position == 0)
            0
        else
            if (isFiltering)
                1
            else
                2
    }

    /**
     * Dispatches on the holder's class rather than the view type, and every data position is
     * offset by one for the header, so position 3 reads index 2 of rows or filterList.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RoutineHeaderViewHolder) {
            val headerBinding = holder.binding
            // The toolbar's back button only asks the callback to clear the filter; the callback's
            // default body does nothing.
            headerBinding.toolbarComponent.toolbarBinding.ibBack.setOnClickListener {
                holder.delegate.onClearFilter()
            }
            val filterButton = headerBinding.btnFilterTrainingPlan
            filterButton.layoutButton.setOnClickListener {
                // The popup lists "All" first, then the objective titles in the map's iteration
                // order. RoutineFilterItemListener maps index i ≥ 1 to keys.elementAt(i - 1),
                // which works because keys and values of the same unchanged map iterate in the
                // same order.
                val filterPopup = SingleSelectorDialogFragment.Builder()
                    .withItems(arrayOf(holder.itemView.context.getString(R.string.txt_all_routine)) + holder.routineTitles.values)
                    .withHiddenTitle()
                    .withSelectedItem(0)
                    .build()
                filterPopup.setSelectionListener(RoutineFilterItemListener(holder, filterPopup))
                filterPopup.show(holder.childFragmentManager, "SingleSelectorDialogFragment")
            }
            filterButton.tvText.setText(R.string.btn_txt_filter_by)
            filterButton.ivIcon.setImageDrawable(AppCompatResources.getDrawable(holder.itemView.context, R.drawable.ic_filter))
            holder.searchInput.addTextChangedListener(SearchTextWatcher(holder))
        } else if (holder is ObjectiveViewHolder) {
            // Objectives whose template list is empty still take a position, but their title and
            // nested list are both hidden.
            val row = obsaLinModel.rows[position - 1]
            val objectiveBinding = holder.binding
            if (row.second.isNotEmpty()) {
                objectiveBinding.tvObjectiveTitle.text = row.first.objective
                objectiveBinding.tvObjectiveTitle.visibility = View.VISIBLE
                val templatesList = objectiveBinding.rvTemplatesByObjective as RecyclerView
                templatesList.setHasFixedSize(true)
                // A fresh TemplatesByObjectiveAdapter is set on every bind, so a recycled row
                // never keeps the previous objective's templates.
                templatesList.setAdapter(TemplatesByObjectiveAdapter(context, holder.delegate, row))
                templatesList.visibility = View.VISIBLE
            } else {
                objectiveBinding.tvObjectiveTitle.visibility = View.GONE
                (objectiveBinding.rvTemplatesByObjective as RecyclerView).visibility = View.GONE
            }
        } else if (holder is TemplateViewHolder) {
            holder.itemView.setOnClickListener {
                // Reads filterList at click time, using the position captured at this bind, and
                // hands only the template to the callback.
                callback.onTemplateSelected(filterList[position - 1].first)
            }
            val item = filterList[position - 1]
            val template = item.first
            val description = template.description
            val templateBinding = holder.binding
            // A null or empty description falls back to the no-title string.
            if (description.isNullOrEmpty()) {
                templateBinding.tvObsaLinTemplate.text = context.getString(R.string.txt_no_title)
            } else {
                templateBinding.tvObsaLinTemplate.text = template.description
            }
            val pictureUrl = item.second.pictureUrl
            val imageView = templateBinding.ivObsaLinTemplate
            // If the picture URL fails, the error request loads a null model into the same view.
            // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk.
            Glide.with(imageView).load(pictureUrl)
                .error(Glide.with(imageView).load(null as String?))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)
        }
    }

    /**
     * Builds each binding by hand: every required child view is looked up by ID, and a missing one
     * throws NullPointerException naming its resource, so a layout change shows up at inflation.
     * Type 0 gives the header, 2 an objective row, and any other value, that is 1, a template
     * card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = Inflaters.fromParent(parent, "parent")
        return if (viewType == 0) {
            val view: View = inflater.inflate(R.layout.content_self_training_header, parent, false)
            val btnFilterTrainingPlan = ViewBindings.findChildViewById<View>(view, R.id.btn_filter_training_plan)
            if (btnFilterTrainingPlan == null) {
                throw NullPointerException(
                    "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.btn_filter_training_plan)
                )
            } else {
                // The filter button is bound to the option-with-text layout so its icon and label
                // can be set in onBindViewHolder.
                val contentFilterTrainingPlanBinding =
                    DataBindingUtil.bind<ViewDataBinding>(
                        btnFilterTrainingPlan
                    ) as CardImageBaseBinding
                val searchContainer =
                    ViewBindings.findChildViewById<View>(view, R.id.item_search_training_plan)
                if (searchContainer == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " +
                                view.getResources().getResourceName(R.id.item_search_training_plan)
                    )
                } else {
                    val itemSearchTrainingPlan = ItemSearchTrainingPlanBinding.bind(searchContainer)
                    val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar_component) as ToolbarComponent?
                    if (toolbar == null) {
                        throw NullPointerException("Missing required view with ID: " + view.getResources()
                            .getResourceName(R.id.toolbar_component))
                    } else {
                        val tvShowingRoutines = ViewBindings.findChildViewById(view, R.id.tv_showing_routines) as TextView?
                        if (tvShowingRoutines == null) {
                            throw NullPointerException("Missing required view with ID: " + view.getResources()
                                .getResourceName(R.id.tv_showing_routines))
                        } else {
                            val tvShowingRoutinesTitle = ViewBindings.findChildViewById(view, R.id.tv_showing_routines_title) as TextView?
                            if (tvShowingRoutinesTitle == null) {
                                throw NullPointerException("Missing required view with ID: " + view.getResources()
                                    .getResourceName(R.id.tv_showing_routines_title))
                            } else {
                                val templateHeaderContentBinding = ContentObsaLinHeaderBinding(
                                    view as LinearLayout,
                                    contentFilterTrainingPlanBinding,
                                    itemSearchTrainingPlan,
                                    toolbar,
                                    tvShowingRoutines,
                                    tvShowingRoutinesTitle,
                                    1
                                )
                                // Maps objective ID to title for the popup. It is built once per
                                // header holder and skips rows without templates, so those
                                // objectives cannot be chosen. If two rows share an ID, the later
                                // title wins.
                                val titles = HashMap<Int, String>()
                                for (row in obsaLinModel.rows) {
                                    val objective = row.first
                                    if (row.second.isNotEmpty()) { // objectives without templates are left out
                                        titles[objective.idObjective] = objective.objective
                                    }
                                }
                                // The popup and RoutineFilterItemListener both read this holder's
                                // single titles map, which keeps popup indexes and IDs in step.
                                RoutineHeaderViewHolder(
                                    callback, titles, childFragmentManager, templateHeaderContentBinding,
                                    viewMode
                                )
                            }
                        }
                    }
                }
            }
        } else if (viewType == 2) {
            val view: View = inflater.inflate(R.layout.item_self_training_by_objective, parent, false)
            val guideline = ViewBindings.findChildViewById(view, R.id.guideline) as Guideline?
            if (guideline == null) {
                throw NullPointerException("Missing required view with ID: " + view.getResources()
                    .getResourceName(R.id.guideline))
            } else {
                val rvTemplatesByObjective = ViewBindings.findChildViewById(view, R.id.rv_templates_by_objective) as RecyclerView?
                if (rvTemplatesByObjective == null) {
                    throw NullPointerException("Missing required view with ID: " + view.getResources()
                        .getResourceName(R.id.rv_templates_by_objective))
                } else {
                    val tvObjectiveTitle = ViewBindings.findChildViewById(view, R.id.tv_objective_title) as TextView?
                    if (tvObjectiveTitle == null) {
                        throw NullPointerException("Missing required view with ID: " + view.getResources()
                            .getResourceName(R.id.tv_objective_title))
                    } else {
                        val templatesByObjectiveBinding = DoubleColumnRowBinding(
                            view as ConstraintLayout,
                            guideline,
                            rvTemplatesByObjective,
                            tvObjectiveTitle
                        )
                        // Objective rows get the adapter's callback, so taps in a nested template
                        // list reach the same receiver as filtered cards.
                        ObjectiveViewHolder(callback, templatesByObjectiveBinding)
                    }
                }
            }
        } else {
            val view: View = inflater.inflate(R.layout.item_self_training_template, parent, false)
            val guideline = ViewBindings.findChildViewById(view, R.id.guideline) as Guideline?
            if (guideline == null) {
                throw NullPointerException("Missing required view with ID: " + view.getResources()
                    .getResourceName(R.id.guideline))
            } else {
                val templateImage = ViewBindings.findChildViewById(view, R.id.iv_self_training_template) as ImageView?
                if (templateImage == null) {
                    throw NullPointerException("Missing required view with ID: " + view.getResources()
                        .getResourceName(R.id.iv_self_training_template))
                } else {
                    val title = ViewBindings.findChildViewById(view, R.id.tv_self_training_template) as TextView?
                    if (title == null) {
                        throw NullPointerException(
                            "Missing required view with ID: " + view.getResources()
                                .getResourceName(R.id.tv_self_training_template)
                        )
                    } else {
                        val holderItemObsaLinTemplateBinding =
                            ItemObsaLinTemplateBinding(
                                view as FrameLayout,
                                guideline,
                                templateImage,
                                title,
                                3
                            )
                        TemplateViewHolder(holderItemObsaLinTemplateBinding)
                    }
                }
            }
        }
    }

    /** Shows [templates] in place of the objectives while [filtering]; the header stays as it is. */
    fun filter(filtering: Boolean, templates: List<Pair<Template, Objective>>) {
        // Runs before the swap, so it uses the old count. Going from 5 objective rows to 2
        // filtered templates removes positions 1 to 5 here.
        notifyItemRangeRemoved(1, itemCount - 1)
        isFiltering = filtering
        filterList.clear()
        // Copies the given pairs into the adapter's own list, so later changes to the caller's
        // list do not reach it.
        filterList += templates
        // Runs after the swap, so it uses the new count: filterList.size while filtering, or
        // rows.size again when filtering is false, which reinserts every objective row.
        notifyItemRangeInserted(1, itemCount - 1)
    }
}
