/*
 * Holds one drive's filesystem, path, type, free space and total space as strings, mapped to JSON
 * keys by Gson.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

data class Drive(
    @SerializedName("filesystem")
    val filesystem: String = "",
    @SerializedName("free")
    val free: String = "",
    @SerializedName("path")
    val path: String = "",
    @SerializedName("total")
    val total: String = "",
    @SerializedName("type")
    val type: String = ""
)
