/*
 * Gson-mapped memory entry holding capacity and description as strings, each defaulting to empty.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

data class Memory(
    @SerializedName("capacity")
    val capacity: String = "",
    @SerializedName("description")
    val description: String = ""
)
