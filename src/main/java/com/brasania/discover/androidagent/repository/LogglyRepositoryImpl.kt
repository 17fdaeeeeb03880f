package com.brasania.discover.androidagent.repository

import android.util.Log
import com.garvalin.androidlogger.AndroidLogger
import com.brasania.discover.androidagent.apis.LogglyApi
import com.brasania.discover.androidagent.models.LogglyModel

internal class LogglyRepositoryImpl(
    private val service: LogglyApi,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : LogglyRepository {

    /**
     * Variable to maintain a code design for debugging and tracking logs.
     * [tagFile] is to identify where the log was sent by using [AndroidLogger]
     */
    private val tagFile: String = "LogglyRepositoryImpl"

    override suspend fun send(data: LogglyModel) {
        try {
            AndroidLogger.v(tagFile, "sendLoggly init")
            // Any username the caller set is replaced by the stored one, and data is changed in
            // place.
            data.logContext.user.username = sharedPreferencesRepository.userName
            service.send(data)

        } catch (e: Exception) {
            AndroidLogger.e(tagFile, "sendLoggly error: ${e.message}")
            Log.e("GENERIC_ERROR", "LogglyRepositoryImpl.send()")
            e.printStackTrace()
        }

    }
}
