/*
 * Pairs a time zone name with its offset, both as strings.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

data class TIMEZONE(
    @SerializedName("name") val name: String = "",
    @SerializedName("offset") val offset: String = ""
)
