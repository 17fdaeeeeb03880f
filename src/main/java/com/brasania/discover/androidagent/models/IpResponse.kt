/*
 * Maps a JSON reply giving an IP address, a success flag and a type string.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

data class IpResponse(
    @SerializedName("ip") val ip: String = "",
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("type") val type: String = ""
)
