/*
 * Every diary call goes the same way: url joins the members base with a formatted endpoint, and
 * call awaits the API's deferred answer inside a try.
 */
package app.repository.diary

import android.content.Context
import api.DiaryApi
import com.proyecto.fit.tgcustom.R
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import data.Resource
import kotlinx.coroutines.Deferred
import utils.getResourceString

/** The diary's calls to the members server; any exception, a non-2xx answer included, becomes an Error. */
class DiaryRepository(
    private val context: Context,
    private val api: DiaryApi,
) {
    /**
     * The args fill the endpoint's format slots; getQuestionnaire(7), for example, formats 7 into
     * the questionnaire endpoint.
     */
    private fun url(endpoint: Int, vararg args: Any) =
        context.getResourceString(R.string.url_base_members) + context.getString(endpoint, *args)

    /**
     * The request lambda itself runs inside the try, so a failure while building the URL or
     * starting the call becomes an Error too.
     */
    private suspend fun <T> call(request: () -> Deferred<T>): Resource<T> = try {
        Resource.Success(request().await())
    } catch (e: Exception) {
        Resource.Error(null, e)
    }

    /** The components of the member's diary, in the order they show. */
    suspend fun getDiary() = call { api.getDiary(url(R.string.endpoint_diary)) }

    /**
     * The enum constant's name, not its ordinal, goes into the path.
     */
    suspend fun getDiaryContent(type: DiaryComponentEnum) =
        call { api.getDiaryContent(url(R.string.endpoint_diary_content, type.name)) }

    suspend fun getQuestionnaire(id: Int) = call { api.getQuestionnaire(url(R.string.endpoint_questionnaire, id)) }

    suspend fun sendAnswers(id: Int, answers: Map<String, String>) =
        call { api.sendAnswers(url(R.string.endpoint_questionnaire_answers, id), answers) }

    suspend fun getInduction() = call { api.getInduction(url(R.string.endpoint_induction)) }

    suspend fun cancelInduction() = call { api.cancelInduction(url(R.string.endpoint_induction_cancel)) }

    suspend fun getPoll() = call { api.getPoll(url(R.string.endpoint_poll)) }

    /**
     * The rating is sent in a map under "rating", to the same endpoint that getPoll reads.
     */
    suspend fun answerPoll(rating: Int) = call { api.answerPoll(url(R.string.endpoint_poll), mapOf("rating" to rating)) }

    suspend fun acceptDietLopd() = call { api.acceptDietLopd(url(R.string.endpoint_diet_lopd)) }
}
