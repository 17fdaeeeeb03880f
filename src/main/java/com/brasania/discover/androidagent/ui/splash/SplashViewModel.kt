/*
 * Turns stored preferences into the splash screen's routing decision and stores the formatted
 * screen size.
 */
package com.brasania.discover.androidagent.ui.splash

import androidx.lifecycle.ViewModel

import com.brasania.discover.androidagent.repository.SharedPreferencesRepository

class SplashViewModel(private val sharedPreferencesRepository: SharedPreferencesRepository) : ViewModel() {
    fun isConnected(): Boolean {
        return sharedPreferencesRepository.UUID.isNotEmpty()
    }

    fun setScreenSize(screenInches: Double) {
        // Formats with the default locale, so the separator may be a comma: 5.507 becomes "5,5".
        sharedPreferencesRepository.screenSize = String.format("%.1f", screenInches)
    }
}
