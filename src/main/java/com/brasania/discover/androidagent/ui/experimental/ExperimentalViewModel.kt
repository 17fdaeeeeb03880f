/*
 * Thin layer between the experimental screen and SharedPreferencesRepository. Setters write
 * straight through, and the read-only properties are computed on each access. They therefore
 * reflect the stored values at read time, with no cached copy.
 */
package com.brasania.discover.androidagent.ui.experimental

import androidx.lifecycle.ViewModel
import com.brasania.discover.androidagent.BuildConfig
import com.brasania.discover.androidagent.repository.SharedPreferencesRepository

class ExperimentalViewModel(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : ViewModel() {
    fun setAbleMode(able: Boolean) {
        sharedPreferencesRepository.experimentalMode = able
    }

    fun setName(name: String) {
        sharedPreferencesRepository.userName = name
    }

    fun setExperimentalWorkAble(able: Boolean) {
        sharedPreferencesRepository.experimentalConnected = able
    }

    val experimentalWorkAble : Boolean
        get() = sharedPreferencesRepository.experimentalConnected

    /**
     * Both report properties put a label in front of the stored value for display.
     */
    val lastExperimentalReport: String
        get() = "last Report: ${sharedPreferencesRepository.lastExperimentalReport}"

    val lastReport: String
        get() = "last Report: ${sharedPreferencesRepository.getLastReport()}"

    val version: String
        get() = BuildConfig.VERSION_NAME

    /**
     * Returns the numeric build version code as text.
     */
    val versionCode: String
        get() = BuildConfig.VERSION_CODE.toString()

}
