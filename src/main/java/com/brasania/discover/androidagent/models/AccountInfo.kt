/*
 * Gson model with the same four string fields and JSON keys as AccessLog.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

/**
 * Fields left out of the JSON keep their empty-string defaults.
 */
data class AccountInfo(
    @SerializedName("keyname")
    val keyname: String = "",
    @SerializedName("keyvalue")
    val keyvalue: String = "",
    @SerializedName("logDate")
    val logDate: String = "",
    @SerializedName("userId")
    val userId: String = ""
)
