/*
 * Carries one SIM card's details as strings, each mapped by Gson to its annotated JSON key.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and Gson can leave
 * absent keys empty.
 */
data class Simcard(
    @SerializedName("country") val country: String = "",
    @SerializedName("lineNumber") val lineNumber: String = "",
    @SerializedName("operatorCode") val operatorCode: String = "",
    @SerializedName("operatorName") val operatorName: String = "",
    @SerializedName("serial") val serial: String = "",
    @SerializedName("state") val state: String = "",
    @SerializedName("subscriberId") val subscriberId: String = ""
)
