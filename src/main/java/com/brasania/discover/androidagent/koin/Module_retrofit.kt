/*
 * Builds Retrofit service interfaces for three hosts, two with fixed base URLs and one whose URL
 * is read from SharedPreferencesRepository. Every binding is a factory, so each injection creates
 * a new OkHttpClient, Retrofit instance and API proxy. All three Retrofit builders are set up the
 * same way: a base URL, the injected client and a Gson converter.
 */
package com.brasania.discover.androidagent.koin

import com.brasania.discover.androidagent.apis.InventoryApi
import com.brasania.discover.androidagent.apis.IpApi
import com.brasania.discover.androidagent.apis.LogglyApi
import com.brasania.discover.androidagent.repository.SharedPreferencesRepository
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit requires a base URL ending in "/", and both constants keep that trailing slash.
 */
const val LOGGLY_BASE_URL = "https://logs-01.loggly.com/"
const val IP_BASE_URL = "https://api.my-ip.io/"

/**
 * Nothing is cached here. The inventory binding's second get() needs a SharedPreferencesRepository
 * registered in another loaded module, such as repositoryModules.
 */
val networkModule = module {

    factory {
        provideOkHttpClient()
    }
    factory {
        provideLogglyApi(provideRetrofitLoggly(get()))
    }

    factory{
        provideIPApi(provideRetrofitIP(get()))
    }

    // Because the URL is read on each resolution, a changed stored URL only reaches the next
    // injection, not objects that already hold an InventoryApi.
    factory{
        provideInventoryApi(provideRetrofitBrasaNia(get(),get()))
    }

}

fun provideLogglyApi(
    retrofit: Retrofit
): LogglyApi {

    return retrofit.create(LogglyApi::class.java)
}
fun provideIPApi(
    retrofit: Retrofit
): IpApi {

    return retrofit.create(IpApi::class.java)
}

fun provideInventoryApi(
    retrofit: Retrofit
): InventoryApi {
    return retrofit.create(InventoryApi::class.java)
}


fun provideOkHttpClient(): OkHttpClient {
    // The builder has no options set, so OkHttp's default timeouts and settings apply.
    return OkHttpClient().newBuilder()
        .build()
}

fun provideRetrofitLoggly(
    okHttpClient: OkHttpClient
): Retrofit {

    return Retrofit.Builder()
        .baseUrl(LOGGLY_BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

fun provideRetrofitIP(
    okHttpClient: OkHttpClient
): Retrofit {

    return Retrofit.Builder()
        .baseUrl(IP_BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}


fun provideRetrofitBrasaNia(
    okHttpClient: OkHttpClient,
    sharedPreferencesRepository :SharedPreferencesRepository
   ): Retrofit {

    // The stored URL is read once per build. A value that is not a valid URL ending in "/" makes
    // build() throw.
    return Retrofit.Builder()
        .baseUrl(sharedPreferencesRepository.URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
