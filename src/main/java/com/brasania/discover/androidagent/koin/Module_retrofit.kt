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
 * Retrofit rejects a base URL that does not end in "/", so both constants keep the trailing slash.
 */
const val LOGGLY_BASE_URL = "https://logs-01.loggly.com/"
const val IP_BASE_URL = "https://api.my-ip.io/"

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

    // A factory builds a new OkHttpClient and Retrofit on every resolution, so each new
    // InventoryApi reads the stored URL again.
    factory{
        val t = provideInventoryApi(provideRetrofitBrasaNia(get(),get()))
        t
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
    return OkHttpClient().newBuilder()
        .build()
}

fun provideRetrofitLoggly(
    okHttpClient: OkHttpClient
): Retrofit {

    var retrofit = Retrofit.Builder()
       .baseUrl(LOGGLY_BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    return retrofit
}

fun provideRetrofitIP(
    okHttpClient: OkHttpClient
): Retrofit {

    var retrofit = Retrofit.Builder()
        .baseUrl(IP_BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    return retrofit
}


fun provideRetrofitBrasaNia(
    okHttpClient: OkHttpClient,
    sharedPreferencesRepository :SharedPreferencesRepository
   ): Retrofit {

    // Read once per build. A stored value that is not a valid URL ending in "/" makes build()
    // throw.
    var url = sharedPreferencesRepository.URL

    var retrofit = Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    return retrofit
}
