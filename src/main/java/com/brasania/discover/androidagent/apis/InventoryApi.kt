/*
 * Retrofit suspend calls that register a mobile agent and submit its inventory.
 */
package com.brasania.discover.androidagent.apis

import com.brasania.discover.androidagent.models.AgentIdentify
import com.brasania.discover.androidagent.models.AgentMobile
import com.brasania.discover.androidagent.models.InventoryModel
import com.brasania.discover.androidagent.models.InventoryRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface InventoryApi {

    @POST("api/agent-mobile/")
    suspend fun create(@Body data: AgentMobile): AgentIdentify

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL. The create path is appended to that path.
     */
    @POST("/api/inventory-mobile/")
    suspend fun inventory(@Body data: InventoryModel): InventoryRequest


}
