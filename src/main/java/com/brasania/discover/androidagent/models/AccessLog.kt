/*
 * Gson model of one key/value entry tagged with a log date and user id.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Gson gets a no-argument constructor.
 */
data class AccessLog(
    @SerializedName("keyname")
    val keyname: String = "",
    @SerializedName("keyvalue")
    val keyvalue: String = "",
    @SerializedName("logDate")
    val logDate: String = "",
    @SerializedName("userId")
    val userId: String = ""
)
