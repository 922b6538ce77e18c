package androidx.paging

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * Stand-in for androidx.paging, which the registry does not serve (paging-runtime 3.3.5 and 3.2.1
 * were tried): only the members the app calls. Pages are loaded one at a time, the next one when a
 * bind comes within prefetchDistance of the last loaded item, as the library does.
 */

class PagingConfig(val pageSize: Int, val prefetchDistance: Int = pageSize)

abstract class PagingSource<Key : Any, Value : Any> {

    class LoadParams<Key : Any>(val key: Key?, val loadSize: Int)

    sealed class LoadResult<Key : Any, Value : Any> {
        data class Page<Key : Any, Value : Any>(val data: List<Value>, val prevKey: Key?, val nextKey: Key?) :
            LoadResult<Key, Value>()

        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>
}

/** One generation of pages: each [load] asks the same source for the page after the key given. */
class PagingData<T : Any> internal constructor(
    internal val config: PagingConfig,
    internal val load: suspend (key: Any?) -> PagingSource.LoadResult<*, T>
)

class Pager<Key : Any, Value : Any>(config: PagingConfig, pagingSourceFactory: () -> PagingSource<Key, Value>) {
    val flow: Flow<PagingData<Value>> = flow {
        // There is one source per collection of the flow, and it is never invalidated or replaced,
        // unlike the library's Pager, which asks the factory again after invalidate().
        val source = pagingSourceFactory()
        // Every load, the first one included, asks for pageSize items; the library's first load
        // asks for initialLoadSize, which is three pages by default.
        @Suppress("UNCHECKED_CAST")
        emit(PagingData(config) { key -> source.load(PagingSource.LoadParams(key as Key?, config.pageSize)) })
    }
}

/**
 * The items of the last submitted [PagingData]. The whole list is announced changed on each page,
 * so that subclasses which add rows of their own keep their positions.
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    @Suppress("UNUSED_PARAMETER") diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private val items = ArrayList<T>()
    private var prefetchDistance = 0
    private var nextPageWanted: Channel<Unit>? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Replaces the items with [pagingData]'s first page, then loads each next page when asked by
     * [getItem]. It returns only when cancelled, as collectLatest does on the next submission.
     */
    suspend fun submitData(pagingData: PagingData<T>) {
        val wanted = Channel<Unit>(Channel.CONFLATED)
        nextPageWanted = wanted
        prefetchDistance = pagingData.config.prefetchDistance
        var key: Any? = null
        var first = true
        while (true) {
            val result = pagingData.load(key)
            if (first) items.clear()
            first = false
            if (result is PagingSource.LoadResult.Page) {
                items += result.data
                key = result.nextKey
            }
            notifyDataSetChanged()
            // An Error ends loading for good, with no load state or retry as the library has, and
            // prevKey is never followed.
            if (result !is PagingSource.LoadResult.Page || key == null) break
            wanted.receive()
        }
        awaitCancellation()
    }

    protected fun getItem(position: Int): T? {
        // Posted, so that the page is not announced in the middle of the bind that asked for it.
        if (position >= items.size - prefetchDistance) nextPageWanted?.let { mainHandler.post { it.trySend(Unit) } }
        return items.getOrNull(position)
    }

    override fun getItemCount(): Int = items.size
}
