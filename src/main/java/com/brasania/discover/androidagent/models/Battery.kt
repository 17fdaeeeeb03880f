/*
 * Gson model of a battery reading, with capacity, chemistry, health, level, status, temperature
 * and voltage all kept as strings.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave a field as an empty string.
 */
data class Battery(
    @SerializedName("capacity")
    val capacity: String = "",
    @SerializedName("chemistry")
    val chemistry: String = "",
    @SerializedName("health")
    val health: String = "",
    @SerializedName("level")
    val level: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("temperature")
    val temperature: String = "",
    @SerializedName("voltage")
    val voltage: String = ""
)
