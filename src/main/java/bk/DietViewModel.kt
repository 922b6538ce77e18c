/*
 * Loads the diet title in two server steps: record the notice acceptance, then fetch the diet
 * content.
 */
package bk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.diary.DiaryRepository
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import data.Resource

/**
 * State of the diet screens. The diet may load only after the member accepts the data-protection
 * notice, so the acceptance is what starts it.
 */
class DietViewModel(private val repository: DiaryRepository) : ViewModel() {

    private val _diet = MutableLiveData<String>()

    /** Today's diet, once the notice is accepted and the server has made it. */
    val diet: LiveData<String> = _diet

    /**
     * Sets LiveData.value, which is allowed only on the main thread, so callers must resume there.
     */
    suspend fun loadDiet() {
        // A non-Success acceptance skips the fetch; a failed or titleless diet leaves diet
        // unchanged.
        if (repository.acceptDietLopd() !is Resource.Success) return
        (repository.getDiaryContent(DiaryComponentEnum.DIET) as? Resource.Success)?.data?.title?.let { _diet.value = it }
    }
}
