/*
 * Carries a status and two interval values exchanged as JSON through Gson.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so fields absent from the JSON keep these values.
 */
data class InventoryRequest(
    @SerializedName("status") val status: String = "",
    @SerializedName("query_interval") val queryInterval: Long = 0L,
    @SerializedName("inventory_interval") val inventoryInterval: Long = 28_800L
)
