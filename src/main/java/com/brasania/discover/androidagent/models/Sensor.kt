/*
 * Carries one sensor's details as strings, each read and written by Gson under its annotated JSON
 * key.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

data class Sensor(
    @SerializedName("manufacturer") val manufacturer: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("power") val power: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("version") val version: String = ""
)
