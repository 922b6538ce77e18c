/*
 * Builds one shared Retrofit for the members server, and the settings APIs and repositories on top
 * of it, as Koin singletons. Each single is created the first time something asks for it and is
 * then reused, so every API goes through the same OkHttp client and its member-id interceptor. The
 * shop and training modules also create their APIs from this Retrofit, so this module must be
 * loaded whenever they are.
 */
package com.proyecto.fit.tgcustom

import api.CheckPropertyPermissionApi
import api.DataDownloadApi
import api.DeleteAccountApi
import api.ProfileApi
import api.TwoFactorApi
import app.repository.settings.CheckPropertyPermissionRepository
import app.repository.settings.DataDownloadRepository
import app.repository.settings.DeleteAccountRepository
import app.repository.settings.ProfileRepository
import app.repository.settings.TwoFactorRepository
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import login.LoginRepository
import network.MEMBER_ID_HEADER
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import utils.getResourceString

/**
 * The settings screens' data side: the members server client, its APIs and the repositories over
 * them. The client names the signed-in member in [MEMBER_ID_HEADER] on every call, because the
 * "me" endpoints (delete-me, profile, data download, two-factor) name nobody in their paths.
 */
val settingsDataModule = module {
    single { LoginRepository(get()) }
    single {
        val login = get<LoginRepository>()
        // The interceptor reads the id on every request, not when the client is built. A member
        // who signs in after the client exists is therefore still named on later calls.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val id = login.getUserId()
            val request = chain.request()
            // An empty id sends the request unchanged, without the header. Otherwise header()
            // replaces any value already set under that name, so the request carries only the
            // current id.
            chain.proceed(if (id.isEmpty()) request else request.newBuilder().header(MEMBER_ID_HEADER, id).build())
        }.build()
        // The APIs take whole URLs (@Url); the base URL only satisfies the builder.
        Retrofit.Builder()
            .baseUrl(androidContext().getResourceString(R.string.url_base_members))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }
    single { get<Retrofit>().create(CheckPropertyPermissionApi::class.java) }
    single { get<Retrofit>().create(DeleteAccountApi::class.java) }
    single { get<Retrofit>().create(ProfileApi::class.java) }
    single { get<Retrofit>().create(DataDownloadApi::class.java) }
    single { get<Retrofit>().create(TwoFactorApi::class.java) }
    // Each get() is resolved by the constructor parameter's type. A type that no loaded module
    // defines fails only when this repository is first requested, not at startup.
    single { CheckPropertyPermissionRepository(androidContext(), get(), get()) }
    single { DeleteAccountRepository(androidContext(), get()) }
    single { ProfileRepository(androidContext(), get()) }
    single { DataDownloadRepository(androidContext(), get()) }
    single { TwoFactorRepository(androidContext(), get()) }
}
