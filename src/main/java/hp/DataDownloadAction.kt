/*
 * A suspend block over a CoroutineScope that just awaits DataDownloadViewModel.requestDataDownload
 * and returns once its result has been posted.
 */
package hp

import kotlinx.coroutines.CoroutineScope

/**
 * What the data-download button runs, in the view model's scope, while the screen shows its
 * loading view.
 */
class DataDownloadAction(
    private val viewModel: DataDownloadViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.requestDataDownload()
}
