/*
 * Loads categories once at creation, then serves highlights and paged product pairs for the
 * category selected in ShopFilterState. reload bumps a counter, and each change makes
 * flatMapLatest drop the current pager and start a new one. Every query therefore reads the state
 * afresh from page 0.
 */
package shop.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import app.repository.shop.ShopRepository
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.Product
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoriesDto
import data.Resource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * The shop's data: the categories (the first one selected), the selected category's highlights and
 * its products two by two, page by page, as [filterState] asks.
 */
class ShopViewModel(private val repository: ShopRepository, val currency: Currency) : ViewModel() {

    val filterState = ShopFilterState()
    val categories = MutableLiveData<ShopCategoriesDto>()
    val highlights = MutableLiveData<ShopHighlightsProducts?>()
    private val reloads = MutableStateFlow(0)

    /** Each reload starts the products again from the first page. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val products = reloads.flatMapLatest {
        // A new ProductPairSource is made for each pager; the counter value only triggers it and
        // is not used.
        Pager(PagingConfig(PAGE_SIZE, PREFETCH_DISTANCE)) { ProductPairSource() }.flow
    }

    init {
        viewModelScope.launch {
            val result = repository.getCategories()
            // On failure or an empty list, categories stays unset and nothing is selected.
            if (result is Resource.Success && result.data.categories.isNotEmpty()) {
                filterState.selectedCategory = result.data.categories.first()
                categories.value = result.data
                loadHighlights()
            }
        }
    }

    fun selectCategory() {
        loadHighlights()
        reload()
    }

    fun reload() {
        // Each increment is a new value, so the StateFlow emits even when the filters are
        // unchanged.
        reloads.value++
    }

    private fun loadHighlights() {
        val categoryId = filterState.selectedCategory?.id ?: return
        viewModelScope.launch {
            // Any failure sets highlights to null instead of keeping the previous category's.
            highlights.value = (repository.getHighlights(categoryId) as? Resource.Success)?.data
        }
    }

    /** Pages of pairs: a page of [PAGE_SIZE] pairs is twice as many products. */
    private inner class ProductPairSource : PagingSource<Int, Pair<Product, Product?>>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<Product, Product?>> {
            val page = params.key ?: 0
            // loadSize counts pairs. With PagingConfig's default initial load of three pages, the
            // first request asks for 30 products and later ones for 10.
            val size = params.loadSize * 2
            return when (val result = repository.getProducts(filterState, page, size)) {
                is Resource.Success -> LoadResult.Page(
                    result.data.chunked(2) { Pair(it[0], it.getOrNull(1)) },
                    null,
                    if (result.data.size < size) null else page + 1
                )
                is Resource.Error -> LoadResult.Error(result.throwable)
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 5
        const val PREFETCH_DISTANCE = 2
    }
}
