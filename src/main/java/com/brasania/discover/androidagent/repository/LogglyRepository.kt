package com.brasania.discover.androidagent.repository

import com.brasania.discover.androidagent.models.LogglyModel

/**
 * The shown implementation catches every exception, so send never reports failure.
 */
interface LogglyRepository {
    /**
     * Function to make an asynchronous report to Loggly services.
     */
    suspend fun send(data: LogglyModel)
}
