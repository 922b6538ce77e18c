/*
 * Lists the diary's component types once, when created, and wraps each in a DiaryItem whose loader
 * fetches that type's content when asked.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.diary.DiaryRepository
import data.Resource
import diarymodel.DiaryItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The member's diary: its components, listed once at start (none when the server cannot be had);
 * each loads its own content when first shown.
 */
class DiaryViewModel(private val repository: DiaryRepository) : ViewModel() {

    private val _items = MutableStateFlow<List<DiaryItem>>(emptyList())
    val items: StateFlow<List<DiaryItem>> = _items

    init {
        viewModelScope.launch {
            val diary = repository.getDiary() as? Resource.Success ?: return@launch
            // Each loader ignores its first argument and calls onLoaded with the content, or null
            // on failure; every call makes a new request.
            _items.value = diary.data.map { type ->
                DiaryItem(type) { _, onLoaded ->
                    viewModelScope.launch { onLoaded((repository.getDiaryContent(type) as? Resource.Success)?.data) }
                }
            }
        }
    }
}
