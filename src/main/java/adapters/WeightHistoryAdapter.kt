/*
 * Lists weight measurements after one header row: position 0 holds a title, previous and next
 * navigation, a tab per WeightDataDetailsType and a line chart, and each later position p shows
 * weightItems[p - 1]. Header tabs report selection through WeightTabSelectedListener, which stores
 * tabPosition here and forwards it to headerData.headerListener. Which measurement a row shows
 * depends on detailsType, a public var that only affects rows bound after it changes. Header
 * navigation goes to headerData.headerListener, while row info clicks go to listener.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chartdata.ChartLineData
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import com.zalnerix.healthtest.ui.fragments.weiginghistory.WeigingHistoryFragment
import healthtestbinding.ContentWeigingHistoryBinding
import healthtestbinding.ItemInfoWeigingHistoryBinding
import extensions.formatDecimalNumber
import extensions.getPrecision
import extensions.toPounds
import formatting.DateFormatter
import headerdata.HeaderData

class WeightHistoryAdapter(
    val weightItems: ArrayList<WeightUnitData>,
    var detailsType: WeightDataDetailsType,
    val headerData: HeaderData<Int>,
    private var chartData: ChartLineData?,
    listener: WeigingHistoryFragment.WeightHistoryListener,
    private val regionalConfig: RegionalConfigurationDataSettings,
    private val selectedIndex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning the WeightHistoryListener to a WeightItemListener field compiles only if the
     * former is a subtype of the latter.
     */
    private val listener: WeightItemListener = listener

    /**
     * Written by WeightTabSelectedListener with the selected tab's position.
     */
    var tabPosition: Int = 0

    /**
     * Position 0 is the header (type 0); any later position is a weighing row (type 1), which
     * onCreateViewHolder uses to choose the layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> 1
        }
    }

    /**
     * Adds one slot for the header, so 0 items still give 1 and 4 items give 5.
     */
    override fun getItemCount(): Int {

        return weightItems.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val binding = ContentWeigingHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            with(binding) {
                // The header binding gets the same selectedIndex that each row binding receives on
                // bind.
                setSelectedIndex(this@WeightHistoryAdapter.selectedIndex)
                // Tabs and their listener are added only when items exist, and only here, so each
                // header holder gets them once rather than on every bind. Tabs follow
                // WeightDataDetailsType.values() order, so tab position i stands for values()[i].
                if (weightItems.isNotEmpty()) {
                    WeightDataDetailsType.values().forEach { detailType ->
                        tabLayoutTabsFragment.addTab(tabLayoutTabsFragment.newTab().apply {
                            text = root.context.getString(detailType.resourceText)
                        })
                    }
                    tabLayoutTabsFragment.addOnTabSelectedListener(WeightTabSelectedListener(this@WeightHistoryAdapter))
                }
            }
            viewHolder = WeightHeaderViewHolder(binding)
        } else {
            val binding = ItemInfoWeigingHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = WeightItemViewHolder(binding)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WeightHeaderViewHolder) {
            // chartData is read once into a local val so the whole bind uses one value.
            val chartData = chartData
            with(holder) {
                with(headerData) {
                    binding.tvTitle.text = title
                    // Left and right header clicks are forwarded to headerData.headerListener as
                    // previous and next.
                    binding.header.setOnClickLeftListener { headerListener.onPreviousClick() }
                    binding.header.setOnClickRightListener { headerListener.onNextClick() }

                    // With noData the chart is hidden and the no-data view shown, and the chart is
                    // not cleared or redrawn.
                    if (noData) {
                        binding.lineChartWeightInfo.visibility = View.GONE
                        binding.notData.visibility = View.VISIBLE
                    } else {
                        with(binding.lineChartWeightInfo) {
                            // Drop the previous data and axis state before drawing again
                            fitScreen()
                            data?.clearValues()
                            xAxis.valueFormatter = null
                            notifyDataSetChanged()
                            clear()
                            invalidate()
                            // A null chartData leaves the chart cleared and empty.
                            chartData?.let {
                                this.setLineData(it)
                            }
                        }
                    }
                }
            }
        } else {
            // Row positions start at 1, so position 1 reads weightItems[0].
            val itemData = weightItems[position - 1]
            // detailsType and the other properties are read once per bind; a later change to
            // detailsType shows only on rows bound again.
            val detailsType = detailsType
            val listener = listener
            val regionalConfig = regionalConfig
            val selectedIndex = selectedIndex
            with(holder as WeightItemViewHolder) {
                with(binding) {
                    setSelectedIndex(selectedIndex)
                    dateText.text = DateFormatter.formatDate(itemView.context, itemData.dateScaleUTC)
                    timeText.text = DateFormatter.formatTime(itemData.dateScaleUTC, "%s:%s", null)

                    // The when is exhaustive over WeightDataDetailsType, so any new value needs a
                    // branch here. Weight and muscle mass go through toPounds unless centimetersText is
                    // "cm", as WeightDataMapper does, and show the regional kilogram text. Body
                    // fat and water use the percentage string.
                    valueText.text = when (detailsType) {
                        WeightDataDetailsType.WEIGHT -> "${(if (regionalConfig.centimetersText != "cm") itemData.weight.toPounds() else itemData.weight).getPrecision(1).formatDecimalNumber()} ${regionalConfig.kilogramsText}"
                        WeightDataDetailsType.BODY_FAT -> itemView.context.getString(
                            R.string.txt_percentage_label_android,
                            itemData.massFat.getPrecision(1).formatDecimalNumber()
                        )
                        WeightDataDetailsType.MUSCLE_MASS -> "${(if (regionalConfig.centimetersText != "cm") itemData.massMuscle.toPounds() else itemData.massMuscle).getPrecision(1).formatDecimalNumber()} ${regionalConfig.kilogramsText}"
                        // Visceral fat and bone mass use getPrecision(0) and carry no unit, unlike
                        // weight and muscle mass with precision 1.
                        WeightDataDetailsType.VISCERAL_FAT -> itemData.adiposity.getPrecision(0).formatDecimalNumber()
                        WeightDataDetailsType.BONE_MASS -> itemData.massBone.getPrecision(0).formatDecimalNumber()
                        WeightDataDetailsType.PORCENTAGE_WATER -> itemView.context.getString(R.string.txt_percentage_label_android, itemData.water.getPrecision(1).formatDecimalNumber())
                        // Basal metabolism appends a literal " Kcal", while IMC and daily calories
                        // below show the bare number.
                        WeightDataDetailsType.BASAL_METABOLISM -> "${itemData.tmb.getPrecision(1).formatDecimalNumber()} Kcal"
                        WeightDataDetailsType.IMC -> itemData.imc.getPrecision(1).formatDecimalNumber()
                        WeightDataDetailsType.DIARY_CALORIES -> itemData.dailyCalories.getPrecision(1).formatDecimalNumber()
                    }

                    // The info button is shown and made clickable only for weighing types 5 and 7, and
                    // hidden again on a reused row of another type.
                    if (itemData.weighingType == 5 ||
                        itemData.weighingType == 7) {

                        infoButton.visibility = View.VISIBLE
                        // The lambda captures this bind's itemData, so a click reports the entry
                        // last bound to this holder.
                        infoButton.setOnClickListener { listener.onItemClick(itemData) }
                    } else {
                        infoButton.visibility = View.GONE
                    }
                }
            }
        }
    }
}
