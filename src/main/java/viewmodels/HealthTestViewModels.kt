/*
 * Health-test screens, each a view model that asks HealthTestRepository for one test's results and
 * publishes them through LiveData. The list tests share TestListViewModel.load, which runs in
 * viewModelScope, refills the shared items list and then calls a per-screen callback that copies
 * items into that screen's state. The VO2 screen instead loads every result once and filters a
 * year locally. Its header calls back into it through HeaderListener, so year steps never hit the
 * network.
 */
package viewmodels

import adapters.HealthTestRepository
import android.content.Context
import androidx.annotation.StringRes
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chartdata.ChartLineData
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.HealthTestItem
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData
import data.Resource
import formatting.DateFormatter
import headerdata.HeaderListener
import headerdata.Vo2HeaderData
import java.util.Calendar
import kotlinx.coroutines.launch
import presentation.AppSession

/** How a test screen looks: [style] is the centre's colour, which colours the title. */
class TestSettings(appSession: AppSession) {
    val style = ObservableInt(appSession.colors.mainColor)
}

/** Whether a test's results arrived. */
enum class TestStatus { SUCCESS, ERROR }

/** A test's result rows once loaded. */
class TestState {
    val data = MutableLiveData<List<HealthTestItem>>()
}

/**
 * The VO2 max results of one calendar year at a time, the current one first; the header's arrows
 * step a year back or forth. [state] holds the header and the year's results.
 */
class VO2TestViewModel(private val repository: HealthTestRepository, appSession: AppSession) : ViewModel(), HeaderListener {
    val settings = TestSettings(appSession)
    val state = MutableLiveData<Pair<Vo2HeaderData, V02TestData>>()
    private var results = V02TestData()
    /**
     * Starts at the device's current year; the arrows change it with no bound.
     */
    private var year = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Set by loadResults, so the arrows must not be used before the first load; show reads it to
     * format the chart dates.
     */
    private lateinit var context: Context

    /** Loads every result; a failure shows as a year with none. */
    suspend fun loadResults(context: Context) {
        this.context = context
        (repository.getVo2() as? Resource.Success)?.let { results = it.data }
        show()
    }

    private fun show() {
        // Keeps results whose date string begins with the year's digits, so year 2023 keeps
        // "2023-04-10" and drops "2022-12-31", then sorts by the text, which is oldest first when
        // dates are written year first.
        val shown = V02TestData().apply { addAll(results.filter { it.date.startsWith("$year") }.sortedBy { it.date }) }
        // Labels and values come from the same sorted list, so point i is the label and VO2 of the
        // same result.
        val chart = ChartLineData(shown.map { DateFormatter.formatDate(context, it.date) }, shown.map { it.vo2.toFloat() })
        // Passing this as the listener routes the header arrows back here; the empty flag lets the
        // header show a year without results.
        state.value = Vo2HeaderData(year.toString(), this, shown.isEmpty(), chart) to shown
    }

    override fun onPreviousClick() {
        year--
        show()
    }

    override fun onNextClick() {
        year++
        show()
    }
}

/** A test whose results are one list of rows, read from [endpoint]; a failure leaves none. */
open class TestListViewModel(private val repository: HealthTestRepository, @StringRes private val endpoint: Int) : ViewModel() {
    val items = ArrayList<HealthTestItem>()

    protected fun load(type: String? = null, done: (Boolean) -> Unit) {
        // Runs on the main thread, so done may set LiveData values directly.
        viewModelScope.launch {
            val result = repository.getResults(endpoint, type)
            items.clear()
            if (result is Resource.Success) items.addAll(result.data)
            // The callback learns whether the rows are fresh; items is already updated when it
            // runs.
            done(result is Resource.Success)
        }
    }
}

class BloodPressureTestViewModel(repository: HealthTestRepository, appSession: AppSession) :
    TestListViewModel(repository, R.string.endpoint_health_test_blood_pressure) {
    val settings = TestSettings(appSession)
    val state = MutableLiveData<List<HealthTestItem>>()

    /**
     * state receives the items list itself, not a copy, so the next load changes what it holds.
     */
    fun loadResults(context: Context) = load { state.value = items }
}

/** PAR-Q and Rockport: [statusLiveData] tells when [state] holds the rows. */
open class StatusTestViewModel(repository: HealthTestRepository, @StringRes endpoint: Int) : TestListViewModel(repository, endpoint) {
    val state = TestState()
    val statusLiveData = MutableLiveData<TestStatus>()

    protected fun loadStatus() = load { ok ->
        state.data.value = items
        // ERROR is sent with state already set to the emptied list.
        statusLiveData.value = if (ok) TestStatus.SUCCESS else TestStatus.ERROR
    }
}

class ParQViewModel(repository: HealthTestRepository) : StatusTestViewModel(repository, R.string.endpoint_health_test_parq) {
    fun loadParQ() = loadStatus()
}

class RockportViewModel(repository: HealthTestRepository) : StatusTestViewModel(repository, R.string.endpoint_health_test_rockport) {
    fun loadRockport(context: Context) = loadStatus()
}

/**
 * Strength results, all types at first, then one type once chosen. [types] are those of the
 * first load; [mType] is the type shown (null for all) and changes whenever [items] do.
 */
class StrengthTestViewModel(repository: HealthTestRepository, val appSettings: AppSession) :
    TestListViewModel(repository, R.string.endpoint_health_test_strength) {
    val mType = MutableLiveData<String?>()
    val types = ArrayList<String>()

    fun getStrengthTests(context: Context) = load {
        types.clear()
        // Type names in first-seen order, each once; rows without a type add none.
        types.addAll(items.mapNotNull { it.type }.distinct())
        // Null marks the all-types view; types is rebuilt only here, so a by-type load keeps the
        // full choice.
        mType.value = null
    }

    fun getStrengthTestsByType(type: String, context: Context) = load(type) { mType.value = type }
}

/** Tracing (follow-up) measurements; [mType] changes whenever [items] do. */
class TracingViewModel(repository: HealthTestRepository, val appSettings: AppSession) :
    TestListViewModel(repository, R.string.endpoint_health_test_tracing) {
    val mType = MutableLiveData<String?>()

    fun getTracing() = load { mType.value = null }
}
