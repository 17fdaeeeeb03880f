/*
 * Fetches the device's IP from the base URL's ip.json.
 */
package com.brasania.discover.androidagent.apis

import com.brasania.discover.androidagent.models.IpResponse
import retrofit2.http.GET

interface IpApi {
    @GET("ip.json")
    suspend fun getIp(): IpResponse
}
