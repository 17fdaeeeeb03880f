/*
 * Describes one installed software entry as strings that Gson exchanges with JSON under each
 * annotated key.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

/**
 * installDate and manufacturer are var so they can be changed after construction; noRemove maps to
 * the JSON key no_remove.
 */
data class Software(
    @SerializedName("comments") val comments: String = "",
    @SerializedName("fileSize") val fileSize: String = "",
    @SerializedName("folder") val folder: String = "",
    @SerializedName("from") val from: String = "",
    @SerializedName("installDate") var installDate: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("no_remove") val noRemove: String = "",
    @SerializedName("userid") val userid: String = "",
    @SerializedName("version") val version: String = "",
    @SerializedName("manufacturer") var manufacturer: String = ""
)
