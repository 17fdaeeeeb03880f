/*
 * Seven string properties describing a Java runtime, serialized by Gson under the keys shown.
 */
package com.brasania.discover.androidagent.models

import com.google.gson.annotations.SerializedName

/**
 * Each default is empty, so an absent key reads as empty rather than null.
 */
data class Jvm(
    @SerializedName("classPath") val classPath: String = "",
    @SerializedName("home") val home: String = "",
    @SerializedName("language") val language: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("runtime") val runtime: String = "",
    @SerializedName("vendor") val vendor: String = "",
    @SerializedName("version") val version: String = ""
)
