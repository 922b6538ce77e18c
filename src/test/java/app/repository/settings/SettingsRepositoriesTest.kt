/*
 * Runs the settings repositories against a local MembersServer that is started before each test
 * and shut down after it. The server is seeded with one member, whose id is stored as the
 * signed-in user. Each test calls a repository, then asks the server what it stored or received.
 * Switching the stored id to an unknown member turns the same calls into Resource.Error.
 */
package app.repository.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.proyecto.fit.tgcustom.APP_PREFERENCES
import com.zalnerix.common.entities.api.settings.Profile
import data.Resource
import kotlinx.coroutines.runBlocking
import membersserver.MembersServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The settings repositories, taken from the app's Koin graph, against the running server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsRepositoriesTest {
    private val server = MembersServer()
    private val profile = Profile("Ana", "Ruiz", "ana@example.com", "600111222", "1990-04-01", "F", "Calle Mayor 1")

    /**
     * Resolves the repository by its reified type from the global Koin context, so it must be
     * declared there or the call throws.
     */
    private inline fun <reified T : Any> repository(): T = GlobalContext.get().get()

    /**
     * Writes user_id with commit, which is synchronous, so the next repository call already sees
     * the new id.
     */
    private fun signIn(id: String) {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)
            .edit().putString("user_id", id).commit()
    }

    /**
     * The member is put under the same id that signIn stores, so the repository calls resolve to
     * it.
     */
    @Before fun setUp() {
        server.start()
        server.putMember("m-7", profile)
        signIn("m-7")
    }

    @After fun tearDown() = server.shutdown()

    @Test fun propertyPermissionSendsIsActiveOnBoardingForTheMember() = runBlocking {
        val permissions = repository<CheckPropertyPermissionRepository>()
        assertEquals(Resource.Success(Unit), permissions.checkAssistantConfig(true))
        assertEquals(mapOf("isActiveOnBoarding" to true), server.permissions("m-7"))
        // The request body is compared as parsed JSON, so key order does not matter.
        val sent = server.requests.single()
        assertEquals("PUT /members/m-7/properties", "${sent.method} ${sent.path}")
        assertEquals(mapOf("id" to "m-7", "isActive" to true, "pathProperty" to "isActiveOnBoarding"),
            Gson().fromJson(sent.body, Map::class.java))

        signIn("nobody")
        assertTrue(permissions.checkAssistantConfig(false) is Resource.Error)
    }

    @Test fun deleteMeRemovesTheMemberOnceThenIsAnError() = runBlocking {
        val accounts = repository<DeleteAccountRepository>()
        assertEquals(Resource.Success(Unit), accounts.deleteAccount())
        assertFalse(server.hasMember("m-7"))
        assertTrue(accounts.deleteAccount() is Resource.Error)
        // Both calls hit the same path; the second fails because the member is already gone.
        assertEquals(listOf("DELETE /members/me", "DELETE /members/me"), server.requests.map { "${it.method} ${it.path}" })
    }

    @Test fun profileArrivesFieldByField() = runBlocking {
        assertEquals(Resource.Success(profile), repository<ProfileRepository>().getProfile())
        signIn("nobody")
        assertTrue(repository<ProfileRepository>().getProfile() is Resource.Error)
    }

    @Test fun dataDownloadIsRecordedForTheMember() = runBlocking {
        assertEquals(Resource.Success(Unit), repository<DataDownloadRepository>().requestDataDownload())
        assertEquals(listOf("m-7"), server.dataDownloadRequests)
        signIn("nobody")
        assertTrue(repository<DataDownloadRepository>().requestDataDownload() is Resource.Error)
    }

    @Test fun twoFactorAcceptsOnlyTheIssuedCode() = runBlocking {
        val twoFactor = repository<TwoFactorRepository>()
        val issued = server.issueTwoFactorCode("m-7")
        // The wrong code is whichever of two fixed codes differs from the issued one, so it can
        // never match by chance.
        val wrong = twoFactor.activate(if (issued == "000000") "111111" else "000000")
        // A rejected code comes back as an HttpException with status 422 and leaves two-factor
        // off.
        assertEquals(422, ((wrong as Resource.Error).throwable as HttpException).code())
        assertFalse(server.isTwoFactorActive("m-7"))
        assertEquals(Resource.Success(Unit), twoFactor.activate(issued))
        assertTrue(server.isTwoFactorActive("m-7"))
    }
}
