/*
 * Koin definitions for the four screen ViewModels.
 */
package com.brasania.discover.androidagent.koin

import com.brasania.discover.androidagent.ui.connect.ConnectViewModel
import com.brasania.discover.androidagent.ui.experimental.ExperimentalViewModel
import com.brasania.discover.androidagent.ui.main.MainViewModel
import com.brasania.discover.androidagent.ui.splash.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Each get() is resolved by type from the started modules, so there must be exactly one get()
    // per constructor parameter.
    viewModel { MainViewModel(get(), get(), get()) }
    viewModel { ConnectViewModel(get(), get()) }
    viewModel { SplashViewModel(get()) }
    viewModel { ExperimentalViewModel(get()) }
}
