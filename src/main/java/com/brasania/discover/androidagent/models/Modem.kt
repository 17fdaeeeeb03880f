/*
 * Gson-mapped modem record carrying only an IMEI string, empty by default.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

data class Modem(
    @SerializedName("imei")
    val imei: String = ""
)
