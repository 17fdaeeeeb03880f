package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

/**
 * One environment variable of the "envs" category; absent keys stay "".
 */
data class Env(
    @SerializedName("key") val key: String = "",
    @SerializedName("value") val value: String = ""
)
