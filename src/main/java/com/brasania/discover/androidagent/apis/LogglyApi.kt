/*
 * Posts log records to a Loggly input under a fixed tag. The response body is ignored.
 */
package com.brasania.discover.androidagent.apis

import com.brasania.discover.androidagent.models.LogglyModel
import retrofit2.http.Body
import retrofit2.http.POST

interface LogglyApi {
    @POST("inputs/LOGGLY_TOKEN_PLACEHOLDER/tag/android-agent-prod")
    suspend fun send(@Body data: LogglyModel)
}
