/*
 * Holds one video resolution string from JSON, empty by default.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

data class Video(
    @SerializedName("resolution")
    val resolution: String = ""
)
