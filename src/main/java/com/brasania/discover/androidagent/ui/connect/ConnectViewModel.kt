/*
 * Stores connection settings in shared preferences and registers the device through the inventory
 * repository. setURLAndToken checks and persists the scanned values and then calls connect, which
 * creates an AgentMobile and saves the returned uuid. Every outcome is posted as an Event for the
 * fragment, using postValue so calls from coroutines work off the main thread. experimentalCounter
 * counts image taps until experimental mode is switched on.
 */
package com.brasania.discover.androidagent.ui.connect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvalin.androidlogger.AndroidLogger
import com.brasania.discover.androidagent.BuildConfig
import com.brasania.discover.androidagent.models.AgentMobile
import com.brasania.discover.androidagent.repository.InventoryRepository
import com.brasania.discover.androidagent.repository.LogglyRepository
import com.brasania.discover.androidagent.repository.SharedPreferencesRepository
import com.brasania.discover.androidagent.utils.Event
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent

class ConnectViewModel(
    private val logglyRepository: LogglyRepository,
    private val sharedPreferencesRepository: SharedPreferencesRepository,
): ViewModel(), KoinComponent {

    private val _connectEventLiveData = MutableLiveData<Event<ConnectEvents>>()
    val connectEventLiveData : LiveData<Event<ConnectEvents>> = _connectEventLiveData
    /**
     * Starts at 1 and is reset to 1 by restartExperimentalCounter.
     */
    private var experimentalCounter = 1

    private fun connect(invToken: String) {
        // Fetched from the root scope on each call rather than passed in through the constructor.
        val repository: InventoryRepository = getKoin().rootScope.get<InventoryRepository>()
        viewModelScope.launch {
            // catch only handles errors raised by the create flow, posting RegistrationError
            // instead of failing the coroutine.
            repository.create(AgentMobile(invToken)).catch { e ->
                e.printStackTrace()
                AndroidLogger.e("[ConnectViewModel]",e.toString())
                _connectEventLiveData.postValue(Event(ConnectEvents(ConnectActions.RegistrationError)))

            }.collect { msg ->
                saveUUID(msg.uuid)
                _connectEventLiveData.postValue(Event(ConnectEvents(ConnectActions.RegistrationOK)))
            }
        }
    }

    private fun saveUUID(uuid:String){
        sharedPreferencesRepository.UUID = uuid
    }

    fun addExperimentalCounter(){
        // Taps one to six raise the counter from 1 to 7; the seventh tap enables the mode, and any
        // tap after that posts the event again because the counter stays at 7.
        if(experimentalCounter == 7) {
            sharedPreferencesRepository.experimentalMode = true
            _connectEventLiveData.postValue(Event(ConnectEvents(ConnectActions.AbleExperimentalMode)))
        }
        else
            experimentalCounter++

    }

    fun experimentalModeIsAble():Boolean{
        return sharedPreferencesRepository.experimentalMode
    }

    fun getVersion():String{
        return BuildConfig.VERSION_NAME
    }
    fun restartExperimentalCounter(){
        experimentalCounter = 1
    }
    fun setURLAndToken(url: String?, invToken: String?,cloudURL:String?){
        // Stored even when url or token is rejected, and an empty string from the fragment
        // overwrites any earlier value.
        if(cloudURL != null)
            sharedPreferencesRepository.cloudURL = cloudURL
        // URL and token are persisted before registration, so they remain stored even if create
        // fails.
        if(url != null && url.isNotEmpty() && invToken != null && invToken.isNotEmpty()){
            sharedPreferencesRepository.URL = url
            sharedPreferencesRepository.token = invToken
            this.connect(invToken)
        }
        else
            _connectEventLiveData.postValue(Event(ConnectEvents(ConnectActions.ErrorQR)))
    }

    fun setUserName(userName: String){
        sharedPreferencesRepository.userName = userName
    }

}
