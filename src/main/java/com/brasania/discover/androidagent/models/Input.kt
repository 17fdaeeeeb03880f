/*
 * Holds an input's caption, description and type as Gson-mapped strings, each defaulting to empty.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

data class Input(
    @SerializedName("caption")
    val caption: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("type")
    val type: String = ""
)
