/*
 * Registers the repositories as Koin singletons, wiring each one to API proxies from networkModule
 * and to one shared SharedPreferencesRepository. Because they are single, each repository resolves
 * its APIs once, on first use, and keeps them.
 */
package com.brasania.discover.androidagent.koin

import com.brasania.discover.androidagent.apis.InventoryApi
import com.brasania.discover.androidagent.apis.IpApi
import com.brasania.discover.androidagent.apis.LogglyApi
import com.brasania.discover.androidagent.repository.InventoryRepository
import com.brasania.discover.androidagent.repository.InventoryRepositoryImpl
import com.brasania.discover.androidagent.repository.LogglyRepository
import com.brasania.discover.androidagent.repository.LogglyRepositoryImpl
import com.brasania.discover.androidagent.repository.SharedPreferencesRepository
import com.brasania.discover.androidagent.repository.SharedPreferencesRepositoryImpl
import org.koin.dsl.module

val  repositoryModules  = module {
    single{
        provideLogglyRepository(get(),get())
    }

    single{
        provideSharedPreferencesRepository()
    }


    // Each get() resolves by the matching parameter type of provideInventoryRepository. Because
    // this is single, the InventoryApi built from the stored URL at first creation is kept even if
    // that URL later changes.
    single {
        provideInventoryRepository(get(),get(),get())
    }
}

fun provideInventoryRepository(
    inventoryApi: InventoryApi,
    ipApi: IpApi,
    sharedPreferencesRepository: SharedPreferencesRepository
): InventoryRepository {
    return InventoryRepositoryImpl(inventoryApi,ipApi,sharedPreferencesRepository)
}

fun provideLogglyRepository(
    logglyApi: LogglyApi,
    sharedPreferencesRepository: SharedPreferencesRepository
): LogglyRepository {
    // logglyApi is passed by position and sharedPreferencesRepository by name.
    return LogglyRepositoryImpl(logglyApi,sharedPreferencesRepository = sharedPreferencesRepository)
}
fun provideSharedPreferencesRepository(
): SharedPreferencesRepository {
    return SharedPreferencesRepositoryImpl()
}
