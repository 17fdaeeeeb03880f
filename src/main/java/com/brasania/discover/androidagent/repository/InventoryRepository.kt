package com.brasania.discover.androidagent.repository

import com.brasania.discover.androidagent.models.AgentIdentify
import com.brasania.discover.androidagent.models.AgentMobile
import com.brasania.discover.androidagent.models.InventoryModel
import com.brasania.discover.androidagent.models.InventoryRequest
import kotlinx.coroutines.flow.Flow

/**
 * The shown implementation builds each flow with flow {}, so a request is sent only when the flow
 * is collected, and again on every collection.
 */
interface InventoryRepository {
    /**
     * Create agent in discover cloud server
     * @param agent mobile agent data model
     * @return [Flow] function return a representation of the asynchronous event.
     */
    fun create(agent: AgentMobile): Flow<AgentIdentify>

    /**
     * Send [data] to discover cloud server
     * @return Basic request [Response]: InventoryRequest
     */
    fun inventory(data: InventoryModel): Flow<InventoryRequest>
}
