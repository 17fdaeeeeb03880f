/*
 * Exposes the main screen's state as LiveData and posts MainEvents wrapped in Event, while reading
 * and writing user settings through SharedPreferencesRepository. A tap counter unlocks
 * experimental mode. clearUser wipes the stored session. sendInventory uploads an InventoryModel,
 * records the report time on success and then hands the same data to logglyRepository.
 */
package com.brasania.discover.androidagent.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brasania.discover.androidagent.BuildConfig
import com.brasania.discover.androidagent.models.InventoryModel
import com.brasania.discover.androidagent.models.LogglyModel
import com.brasania.discover.androidagent.repository.InventoryRepository
import com.brasania.discover.androidagent.repository.LogglyRepository
import com.brasania.discover.androidagent.repository.SharedPreferencesRepository
import com.brasania.discover.androidagent.utils.Event

import java.util.Date

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MainViewModel(
    private val logglyRepository: LogglyRepository,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
    private val inventoryRepository: InventoryRepository
) : ViewModel() {

    private val _internetConnection = MutableLiveData(false)
    val internetConnection: LiveData<Boolean> = _internetConnection

    private val _showLastReport = MutableLiveData(false)
    val showLastReport:LiveData<Boolean> = _showLastReport

    private val _lastReport = MutableLiveData("lastReport")
    val lastReport: LiveData<String> = _lastReport

    private val _instanceUrl = MutableLiveData("url")
    val instanceUrl: LiveData<String> = _instanceUrl

    private val _mainEventLiveData = MutableLiveData<Event<MainEvents>>()
    val mainEventLiveData: LiveData<Event<MainEvents>> = _mainEventLiveData

    /**
     * Counts taps toward enabling experimental mode; it starts at 1 and restartExperimentalCounter
     * sets it back to 1.
     */
    private var experimentalCounter = 1

    fun experimentalModeIsAble(): Boolean {
        return sharedPreferencesRepository.experimentalMode
    }

    fun restartExperimentalCounter() {
        experimentalCounter = 1
    }

    // Experimental mode is enabled once the counter has been bumped up to 7
    fun addExperimentalCounter() {
        // Starting from 1, six calls raise the counter to 7, and the seventh call sets the
        // preference and posts AbleExperimentalMode; further calls while it is still 7 post the
        // event again until the counter is reset.
        if (experimentalCounter == 7) {
            sharedPreferencesRepository.experimentalMode = true
            _mainEventLiveData.postValue(Event(MainEvents(MainActions.AbleExperimentalMode)))
        } else {
            experimentalCounter += 1
        }
    }

    fun getVersion(): String {
        return BuildConfig.VERSION_NAME
    }

    fun getUserName(): String {
        return sharedPreferencesRepository.userName
    }

    fun showLastReport() {
        // Sets the value directly instead of posting it, so this must run on the main thread;
        // sendInventory calls it inside viewModelScope, whose dispatcher is the main thread.
        _showLastReport.value = true
    }

    fun getStoredLastReport(): String {
        return sharedPreferencesRepository.getLastReport()
    }

    /**
     * Emptying UUID is what makes SplashViewModel.isConnected return false, so the splash screen
     * goes to the connect screen next time; BackToConnect is posted only after every stored field
     * is reset.
     */
    fun clearUser() {
        sharedPreferencesRepository.userName = ""
        sharedPreferencesRepository.connected = false
        sharedPreferencesRepository.setLastReport(null)
        sharedPreferencesRepository.token = ""
        sharedPreferencesRepository.cloudURL = ""
        sharedPreferencesRepository.URL = ""
        sharedPreferencesRepository.UUID = ""
        _mainEventLiveData.postValue(Event(MainEvents(MainActions.BackToConnect)))
    }

    fun getUuid():String {
        return sharedPreferencesRepository.UUID
    }

    fun sendInventory(data: InventoryModel) {
        viewModelScope.launch {
            val dataLoggly = LogglyModel(
                type = "Data"
            )
            dataLoggly.logContext = LogglyModel.LogContext(
                data = data
            )

            // catch handles failures from the inventory flow only: it posts FailReport and lets
            // the flow end normally. Each emitted value stores the current time as the last report
            // and posts ChangeLastReport.
            inventoryRepository.inventory(data).catch {
                it.printStackTrace()
                 _mainEventLiveData.postValue(Event(MainEvents(MainActions.FailReport)))
            }.collect {
                sharedPreferencesRepository.setLastReport(Date())
                showLastReport()
                _mainEventLiveData.postValue(Event(MainEvents(MainActions.ChangeLastReport)))
            }

            // Runs only once the inventory flow has finished, whether it succeeded or failed,
            // because collect suspends until then.
            logglyRepository.send(dataLoggly)
        }
    }

}
