/*
 * Retrofit endpoints behind the diary: its components and content, questionnaires, inductions,
 * polls and acceptDietLopd. Every URL comes whole from the caller.
 */
package api

import com.zalnerix.common.entities.api.diary.Induction
import com.zalnerix.common.entities.api.diary.Poll
import com.zalnerix.common.entities.api.diary.QuestionnaireForm
import com.zalnerix.common.entities.uimodel.diary.DiaryComponentEnum
import diarymodel.DiaryContent
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The diary and the screens it leads to; each Deferred fails on any non-2xx answer. */
interface DiaryApi {
    /**
     * Answers the diary's components as a list of DiaryComponentEnum values, in the order the
     * server sends them.
     */
    @GET
    fun getDiary(@Url url: String): Deferred<List<DiaryComponentEnum>>

    @GET
    fun getDiaryContent(@Url url: String): Deferred<DiaryContent>

    @GET
    fun getQuestionnaire(@Url url: String): Deferred<QuestionnaireForm>

    /** The answers by question id. */
    @POST
    fun sendAnswers(@Url url: String, @Body answers: Map<String, String>): Deferred<Unit>

    @GET
    fun getInduction(@Url url: String): Deferred<Induction>

    /**
     * Like acceptDietLopd, this sends no body; the URL alone says what to act on.
     */
    @POST
    fun cancelInduction(@Url url: String): Deferred<Unit>

    @GET
    fun getPoll(@Url url: String): Deferred<Poll>

    /**
     * The rating is sent as a JSON object of named integers.
     */
    @POST
    fun answerPoll(@Url url: String, @Body rating: Map<String, Int>): Deferred<Unit>

    @POST
    fun acceptDietLopd(@Url url: String): Deferred<Unit>
}
